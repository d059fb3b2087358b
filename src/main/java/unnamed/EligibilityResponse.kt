/*
 * An empty response type. StartGroupBookingsResponse names the same class.
 */
package unnamed

/** The answer to /api/manifest/start. */
class EligibilityResponse

typealias StartGroupBookingsResponse = EligibilityResponse
