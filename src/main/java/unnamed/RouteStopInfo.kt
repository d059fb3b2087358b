package unnamed

/** The answer to /api/v3/intercity/trips (offer). */
class RouteStopInfo
