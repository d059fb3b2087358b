/*
 * An empty response class; StartTripIntercityResponse is an alias for the same type.
 */
package unnamed

/** The answer to the startTripIntercity socket request. */
class CashbackInfo

typealias StartTripIntercityResponse = CashbackInfo
