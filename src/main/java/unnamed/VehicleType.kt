/*
 * Plain Serializable data holder with only mutable properties and no behaviour. Nullable values
 * start as null and numbers as zero, so an object with few fields set is still valid, and a reader
 * cannot tell an unset count from a real zero.
 */
package unnamed

import java.io.Serializable

/**
 * A vehicle type of the fleet, and the fleet's details that come with it: the store keeps the
 * fleet's (SettingDao.saveFleetInfo, read back by the fleet getters) and the list of the fleet's
 * vehicle types (VehicleDao.saveVehicleTypes).
 */
class VehicleType : Serializable {
    var id: String? = null
    var fleetId: String? = null
    var fleetName: String? = null
    var logo: String? = null
    var phone: String? = null
    var hotline: String? = null
    var address: String? = null
    /**
     * An array compares by identity, not by content, if the codes of two objects are ever
     * compared.
     */
    var fleetCodes: Array<String>? = null
    var timeZone: String? = null
    var currencySymbol: String? = null
    var decimalPlaces: Int = 0
    var distanceUnit: Int = 0
    var languageCode: String? = null
    var appVersion: String? = null
    var maxPassengers: Int = 0
    var radius: Int = 0
    var bookingLimit: Int = 0
    var selectedIndex: Int = 0
    var sessionCount: Int = 0
    var pendingCount: Int = 0
    var lastSyncTime: Long = 0
    var baseFare: Double? = null
    var priceMultiplier: Double? = null
    var routePath: String? = null
    var quoteRoutePath: String? = null
}
