package unnamed

/** The answer to /api/v1/report/list-tickets-by-driver; Kotlin code names it ReportDto. */
class ActiveTrips

typealias ReportDto = ActiveTrips
