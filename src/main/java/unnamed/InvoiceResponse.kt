/*
 * Declares an empty answer class, with IntercityZoneResponse as its alias.
 */
package unnamed

/** The answer to /api/v3/intercity/getzonebygeo. */
class InvoiceResponse

typealias IntercityZoneResponse = InvoiceResponse
