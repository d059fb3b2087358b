/*
 * Two plain fields with defaults: returnCode starts at 0 and limit at null. Both aliases name this
 * class.
 */
package unnamed

/**
 * The server's answer to accepting a booking: returnCode (200 accepted, 301-310 refused, see
 * MarketPlaceDetailFragment.handleAcceptResult) and, for the job-limit codes, the limit reached.
 */
class BookResponse {
    var returnCode: Int = 0
    var limit: Int? = null
}

typealias AcceptBookingResponse = BookResponse

typealias AcceptResponse = BookResponse
