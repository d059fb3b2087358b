package unnamed

/** The answer to /api/v1/report/list-tickets-by-driver-and-status; Kotlin code names it ReceiptResponse. */
class TripsOfRoute

typealias ReceiptResponse = TripsOfRoute
