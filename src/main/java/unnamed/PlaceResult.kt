/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to one route of /api/v3/intercity/routes and /search-routes; Kotlin code names it IntercityRoute. */
class PlaceResult

typealias IntercityRoute = PlaceResult
