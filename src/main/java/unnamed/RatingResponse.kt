/*
 * An empty answer type, also reachable as HeatMapsLocationResponse.
 */
package unnamed

/** The answer to /api/v3/heatmap_advance; Kotlin code names it HeatMapsLocationResponse. */
class RatingResponse

typealias HeatMapsLocationResponse = RatingResponse
