package unnamed

/** The answer to /api/v3/deeplink. */
class RouteStops
