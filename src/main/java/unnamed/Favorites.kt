package unnamed

/** The answer to /api/v1/report/get-report-settlement; Kotlin code names it SettlementReportResponse. */
class Favorites

typealias SettlementReportResponse = Favorites
