/*
 * Keeps vehicle state as key-value entries in the vehicle table: the active Vehicle, the fleet's
 * vehicle types, the operation setting, the current request state, and plain counters and
 * switches. Every getter reads its entry afresh, so a check sees the latest save. Missing entries
 * read as null, 0, false or -1. Checks on the active vehicle go through vehicle(db). The by-id
 * checks also require the stored vehicleId to equal the one asked about.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.VEHICLE

/**
 * The driver's vehicle (table "vehicle", one value per key): the active vehicle, which most checks
 * read, the fleet's vehicle types, the vehicle operation and the state of the current request.
 */
object VehicleDao {
    /**
     * Entry keys within the vehicle table. Each one names a single stored value.
     */
    private const val VEHICLE_KEY = "vehicle"
    private const val VEHICLE_TYPES = "vehicleTypes"
    private const val OPERATION = "operation"
    private const val REQUEST_STATE = "requestState"
    private const val COUNT = "count"
    private const val ONLINE = "online"
    private const val SHARING = "sharing"
    private const val SLOTS = "slots"

    /**
     * The active vehicle, read anew for each check below.
     */
    private fun vehicle(db: SQLiteDatabase): Vehicle? = getActiveVehicle(db)

    /**
     * The fleet's vehicle types. getVehicleIds, hasVehicle and hasVehicles read them.
     */
    private fun types(db: SQLiteDatabase): List<VehicleType>? = KeyValueTable.get(db, VEHICLE, VEHICLE_TYPES)

    fun saveVehicle(db: SQLiteDatabase, vehicle: Vehicle) {
        KeyValueTable.put(db, VEHICLE, VEHICLE_KEY, vehicle)
    }

    fun getActiveVehicle(db: SQLiteDatabase): Vehicle? = KeyValueTable.get(db, VEHICLE, VEHICLE_KEY)

    fun saveVehicleTypes(db: SQLiteDatabase, vehicleTypes: List<VehicleType>) {
        KeyValueTable.put(db, VEHICLE, VEHICLE_TYPES, vehicleTypes)
    }

    fun saveOperation(db: SQLiteDatabase, operation: StatusSetting) {
        KeyValueTable.put(db, VEHICLE, OPERATION, operation)
    }

    fun getVehicleOperation(db: SQLiteDatabase): StatusSetting? = KeyValueTable.get(db, VEHICLE, OPERATION)

    fun setRequestState(db: SQLiteDatabase, state: TripInfo?) {
        KeyValueTable.put(db, VEHICLE, REQUEST_STATE, state)
    }

    fun getRequestState(db: SQLiteDatabase): TripInfo? = KeyValueTable.get(db, VEHICLE, REQUEST_STATE)

    /** Sets the request's booking and the driver's rejection; reset starts from an empty state. */
    fun updateRequestState(db: SQLiteDatabase, reset: Boolean, bookId: String?, driverReject: String?) {
        // Without reset, the stored state is the base; with reset, or when none is stored, a new
        // TripInfo is. Both fields are overwritten either way, nulls included. Example: a stored
        // bookId A, then a call with B and null, leaves bookId B and driverReject null.
        val state = (if (reset) null else getRequestState(db)) ?: TripInfo()
        state.bookId = bookId
        state.driverReject = driverReject
        setRequestState(db, state)
    }

    fun setVehicleCount(db: SQLiteDatabase, count: Int) {
        KeyValueTable.put(db, VEHICLE, COUNT, count)
    }

    /**
     * 0 until setVehicleCount has stored a value.
     */
    fun getVehicleCount(db: SQLiteDatabase): Int = KeyValueTable.get(db, VEHICLE, COUNT) ?: 0

    fun setVehicleOnline(db: SQLiteDatabase, isOnline: Boolean) {
        KeyValueTable.put(db, VEHICLE, ONLINE, isOnline)
    }

    /**
     * Reads the entry that setVehicleOnline writes. It is false until first set.
     */
    fun isVehicleInService(db: SQLiteDatabase): Boolean = KeyValueTable.get(db, VEHICLE, ONLINE) ?: false

    fun setVehicleSharing(db: SQLiteDatabase, sharing: Boolean) {
        KeyValueTable.put(db, VEHICLE, SHARING, sharing)
    }

    /**
     * Reads the entry that setVehicleSharing writes. It is false until first set.
     */
    fun isVehicleShared(db: SQLiteDatabase): Boolean = KeyValueTable.get(db, VEHICLE, SHARING) ?: false

    fun setVehicleSlots(db: SQLiteDatabase, slots: Int) {
        KeyValueTable.put(db, VEHICLE, SLOTS, slots)
    }

    // The fleet's vehicle types

    fun getVehicleIds(db: SQLiteDatabase): Array<String>? = types(db)?.mapNotNull { it.id }?.toTypedArray()

    /**
     * Returns -1 both when no types are stored and when the id is absent. Types with a null id are
     * dropped, so for types with ids a, null and c the ids are a and c, and c has index 1.
     */
    fun getVehicleIndex(db: SQLiteDatabase, id: String?): Int = getVehicleIds(db)?.indexOf(id) ?: -1

    /**
     * Null ids are dropped, so a null vehicleId never matches.
     */
    fun hasVehicle(db: SQLiteDatabase, vehicleId: String?): Boolean = getVehicleIds(db)?.contains(vehicleId) == true

    /**
     * Counts stored types, not ids, so types that all lack ids still make this true.
     */
    fun hasVehicles(db: SQLiteDatabase): Boolean = !types(db).isNullOrEmpty()

    // The active vehicle

    fun getVehicleLabel(db: SQLiteDatabase): String? = vehicle(db)?.label
    /**
     * Like the other getters here, returns null when no vehicle is stored.
     */
    fun getVehicleModel(db: SQLiteDatabase): String? = vehicle(db)?.model
    fun getVehiclePlate(db: SQLiteDatabase): String? = vehicle(db)?.plate
    fun getVehicleSerial(db: SQLiteDatabase): String? = vehicle(db)?.serial
    fun getVehicleSettings(db: SQLiteDatabase): ZoneInfo? = vehicle(db)?.settings
    /**
     * An exact string match in the list. A missing vehicle or a missing list gives false.
     */
    fun hasCapability(db: SQLiteDatabase, capability: String?): Boolean = vehicle(db)?.capabilities?.contains(capability) == true
    fun hasLicense(db: SQLiteDatabase, license: String?): Boolean = vehicle(db)?.licenses?.contains(license) == true
    fun hasRole(db: SQLiteDatabase, role: String?): Boolean = vehicle(db)?.roles?.contains(role) == true
    fun hasVehicleFeature(db: SQLiteDatabase, feature: String?): Boolean = vehicle(db)?.features?.contains(feature) == true
    fun hasVehicleOption(db: SQLiteDatabase, option: String?): Boolean = vehicle(db)?.options?.contains(option) == true
    fun isChannelEnabled(db: SQLiteDatabase, channel: String?): Boolean = vehicle(db)?.channels?.contains(channel) == true
    /**
     * Plain equality, so a stored vehicle with no class matches a null argument and returns true.
     */
    fun hasVehicleClass(db: SQLiteDatabase, vehicleClass: String?): Boolean = vehicle(db)?.let { it.vehicleClass == vehicleClass } == true
    /**
     * Same as the class check: a null vehicleTypeId on both sides counts as a match.
     */
    fun hasVehicleType(db: SQLiteDatabase, vehicleTypeId: String?): Boolean = vehicle(db)?.let { it.vehicleTypeId == vehicleTypeId } == true
    /**
     * True for any stored vehicle, whatever its flags.
     */
    fun isVehicleSelected(db: SQLiteDatabase): Boolean = vehicle(db) != null
    fun isVehicleFree(db: SQLiteDatabase): Boolean = vehicle(db)?.isFree == true
    fun isVehicleReady(db: SQLiteDatabase): Boolean = vehicle(db)?.isReady == true
    fun isVehicleRegistered(db: SQLiteDatabase): Boolean = vehicle(db)?.isRegistered == true
    /**
     * Only a stored vehicle whose flag is set returns true.
     */
    fun isVehicleValid(db: SQLiteDatabase): Boolean = vehicle(db)?.isValid == true

    /** The checks by id hold only for the active vehicle of that id. */
    private fun vehicle(db: SQLiteDatabase, id: String?): Vehicle? = vehicle(db)?.takeIf { it.vehicleId == id }

    /**
     * Returns false when no vehicle is stored, as well as when the ids differ.
     */
    fun isVehicleActive(db: SQLiteDatabase, id: String): Boolean = vehicle(db, id)?.isActive == true
    fun isVehicleAssigned(db: SQLiteDatabase, id: String): Boolean = vehicle(db, id)?.isAssigned == true
    fun isVehicleAvailable(db: SQLiteDatabase, id: String): Boolean = vehicle(db, id)?.isAvailable == true
    fun isVehicleBlocked(db: SQLiteDatabase, id: String): Boolean = vehicle(db, id)?.isBlocked == true
    fun isVehicleConnected(db: SQLiteDatabase, id: String): Boolean = vehicle(db, id)?.isConnected == true
    fun isVehicleEnabled(db: SQLiteDatabase, id: String): Boolean = vehicle(db, id)?.isEnabled == true
    /**
     * The only by-id check taking a nullable id. Null matches only a stored vehicle whose
     * vehicleId is also null.
     */
    fun isVehicleLocked(db: SQLiteDatabase, vehicleId: String?): Boolean = vehicle(db, vehicleId)?.isLocked == true
}
