/*
 * Holds one optional route distance. SearchDistance is another name for it.
 */
package unnamed

/**
 * A route found by Google's directions endpoint: its driving distance in metres (the legs of the
 * first route added up).
 */
class DirectionResponse(
    val distance: Double?
)

typealias SearchDistance = DirectionResponse
