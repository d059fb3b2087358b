package unnamed

/** The answer to /api/v3/intercity/getzonebygeo; Kotlin code names it IntercityZoneResponse. */
class InvoiceResponse

typealias IntercityZoneResponse = InvoiceResponse
