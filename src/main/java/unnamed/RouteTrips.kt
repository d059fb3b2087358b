/*
 * An empty answer type, also reachable as GatewayFileResponse.
 */
package unnamed

/** The answer to /api/v3/gateway_file_id; Kotlin code names it GatewayFileResponse. */
class RouteTrips

typealias GatewayFileResponse = RouteTrips
