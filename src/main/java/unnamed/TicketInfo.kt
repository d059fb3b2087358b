/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to /api/v2/get_required_fields; Kotlin code names it RequiredFieldsResponse. */
class TicketInfo

typealias RequiredFieldsResponse = TicketInfo
