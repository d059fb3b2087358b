package unnamed

/** The answer to the getMyTrips socket request; Kotlin code names it ConfirmedResponse. */
class MyTripsResponse

typealias ConfirmedResponse = MyTripsResponse
