/*
 * Empty answer class; ApiService.getReport returns it under the ReportDto alias.
 */
package unnamed

/** The answer to /api/v1/report/list-tickets-by-driver. */
class ActiveTrips

typealias ReportDto = ActiveTrips
