/*
 * Holds the active vehicle: nullable descriptors, string lists that VehicleDao searches with
 * contains, and state flags that default to false. A vehicle stored without a list or a flag
 * therefore reads as lacking that capability or state.
 */
package unnamed

import java.io.Serializable

/**
 * The driver's active vehicle as the store keeps it (VehicleDao.saveVehicle); the vehicle getters
 * and checks read it.
 */
class Vehicle : Serializable {
    var vehicleId: String? = null
    var vehicleTypeId: String? = null
    var vehicleClass: String? = null
    var label: String? = null
    var model: String? = null
    var plate: String? = null
    var serial: String? = null
    var settings: ZoneInfo? = null
    /**
     * VehicleDao matches these lists by exact string. A null list and an empty list both make
     * every such check false.
     */
    var capabilities: List<String>? = null
    var licenses: List<String>? = null
    var roles: List<String>? = null
    var features: List<String>? = null
    var options: List<String>? = null
    var channels: List<String>? = null
    /**
     * VehicleDao reads isActive through isLocked only after matching the vehicle id, and isFree
     * through isValid without any id check.
     */
    var isActive: Boolean = false
    var isAssigned: Boolean = false
    var isAvailable: Boolean = false
    var isBlocked: Boolean = false
    var isConnected: Boolean = false
    var isEnabled: Boolean = false
    var isLocked: Boolean = false
    var isFree: Boolean = false
    var isReady: Boolean = false
    var isRegistered: Boolean = false
    var isValid: Boolean = false
}
