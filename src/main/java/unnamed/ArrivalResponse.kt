/*
 * Empty answer class, also named CancelTripIntercityResponse through the alias below.
 */
package unnamed

/** The answer to the cancelTripIntercity socket request. */
class ArrivalResponse

typealias CancelTripIntercityResponse = ArrivalResponse
