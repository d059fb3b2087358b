/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to the startTrip socket request; Kotlin code names it StartTripResponse. */
class TicketResponse

typealias StartTripResponse = TicketResponse
