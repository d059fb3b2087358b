package unnamed

/** The answer to the ticketDetail socket request; Kotlin code names it TicketDetailResponse. */
class TripSummary

typealias TicketDetailResponse = TripSummary
