package unnamed

import java.io.Serializable

/**
 * The route handed to the trip-request and schedule screens.
 */
class RouteModel : Serializable
