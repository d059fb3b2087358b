package unnamed

/** The answer to the checkDriverBalance request; Kotlin code names it DriverBalanceResponse. */
class BookingTrips

typealias DriverBalanceResponse = BookingTrips
