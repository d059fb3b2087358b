/*
 * An empty response type. AddWaypointResponse is another name for it.
 */
package unnamed

/** The answer to the addWaypoint socket request. */
class EndTripResponse

typealias AddWaypointResponse = EndTripResponse
