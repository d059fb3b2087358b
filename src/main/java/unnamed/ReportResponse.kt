/*
 * An empty answer type, also reachable as MenuDetailResponse.
 */
package unnamed

/** The answer to the menu service's /item/get_items_output_data; Kotlin code names it MenuDetailResponse. */
class ReportResponse

typealias MenuDetailResponse = ReportResponse
