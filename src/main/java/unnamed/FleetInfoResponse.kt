/*
 * Adds the fleet id and the zones to ApiResponse. The zones stay as raw JSON, left for the caller
 * to read.
 */
package unnamed

import com.google.gson.JsonElement

/**
 * The fleet lookup (/api/fleet/info, /api/fleet/get-by-id, socket getFleetInfo): the fleet's id
 * and its global zones, kept as the JSON the server sent.
 */
class FleetInfoResponse : ApiResponse() {
    var fleetId: String? = null
    var globalZones: JsonElement? = null
}
