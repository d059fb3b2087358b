package unnamed

/** The answer to the cancelTripIntercity socket request; Kotlin code names it CancelTripIntercityResponse. */
class ArrivalResponse

typealias CancelTripIntercityResponse = ArrivalResponse
