package unnamed

/** The answer to the addWaypoint socket request; Kotlin code names it AddWaypointResponse. */
class EndTripResponse

typealias AddWaypointResponse = EndTripResponse
