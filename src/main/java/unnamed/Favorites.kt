/*
 * An empty response type. SettlementReportResponse is another name for it.
 */
package unnamed

/** The answer to /api/v1/report/get-report-settlement. */
class Favorites

typealias SettlementReportResponse = Favorites
