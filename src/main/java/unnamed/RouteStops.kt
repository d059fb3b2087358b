package unnamed

/** The answer to /api/v3/deeplink; Kotlin code names it ql0. */
class RouteStops

typealias ql0 = RouteStops
