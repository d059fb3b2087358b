/*
 * Implements DataRepository as one injected object that hands almost every read and write to
 * static DAO objects (BookDao, UserDao, DeviceDao, SettingDao, VehicleDao and others), passing
 * each the SQLCipher database that AppDatabaseHelper returns at call time. A smaller set of
 * methods keeps per-user flags, lists and a verification timestamp in a private SharedPreferences
 * file instead, building each key from a fixed prefix plus the user key read from the database. On
 * construction it migrates two older database files if they exist: driver info from QUp.db on a
 * background coroutine, and the fleet code from device.db on the calling thread, deleting each old
 * file afterwards. No setup is needed beyond construction, but prefs-backed values follow whatever
 * user key the database holds when each call is made.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteOpenHelper
import android.location.Location

import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.sqlcipher.database.SQLiteDatabase

/**
 * Singleton scoping gives one instance per injecting component, so the migration checks in init
 * run when that instance is first built. Every later call on the instance then goes through the
 * database getter and the prefs field below.
 */
@Singleton
class SqlPersistentStore @Inject constructor(context: Context) : DataRepository {

    /**
     * Owns the database that every DAO call here uses, reached through the database getter. logout
     * calls its reset method and resetDatabase calls its clearDatabase method directly.
     */
    val dbHelper: AppDatabaseHelper
    /**
     * Holds the per-user one-shot flags, the JSON lists, the dark mode and incoming request
     * settings and the last verification time. logout does not touch this file, so these values
     * stay stored under the previous user key after a sign-out.
     */
    val prefs: SharedPreferences

    /**
     * A getter with no backing field, evaluated on every access. Each method therefore asks
     * dbHelper for its database at the moment of the call, and whatever dbHelper hands out after
     * reset or clearDatabase is what the next call uses.
     */
    val database: SQLiteDatabase
        get() = dbHelper.getDatabase()

    /**
     * The migrations come after dbHelper and prefs are assigned because both of them write through
     * the database getter, which needs dbHelper to exist first.
     */
    init {
        // Guava's checkNotNull throws NullPointerException with this message when context is null.
        // That happens before any helper or preferences object is created.
        Preconditions.checkNotNull(context, "mContext cannot be null")
        dbHelper = AppDatabaseHelper(context)
        prefs = context.getSharedPreferences("QUp", Context.MODE_PRIVATE)
        // The old database is read only when its file is present. Because the coroutine deletes
        // the file once its work is done, later constructions skip this branch.
        val databasePath = context.getDatabasePath("QUp.db")
        if (databasePath.exists()) {
            // The work runs on the IO dispatcher in a new scope that nothing here keeps or
            // cancels, so the constructor returns before the copy finishes. A getDriverInfo call
            // made right after construction can still return the value from before the migration.
            CoroutineScope(Dispatchers.IO + Job()).launch { //run on background thread
                val oldDbHelper = OldAppDatabaseHelper(context)
                // When readDriverInfo gives null, nothing is saved. The old helper is still closed
                // and the file is still deleted, so the migration is not retried.
                val driverInfo = UserDao.readDriverInfo(oldDbHelper.writableDatabase)
                driverInfo?.let {
                    // Uses the same UserDao.saveDriverInfo writer as the public saveDriverInfo
                    // method, so migrated data is stored exactly as a fresh save would be.
                    UserDao.saveDriverInfo(database, it)
                }
                //after work done, delete old database
                oldDbHelper.close()
                // The delete comes after close, once the old helper has released the database, so
                // it does not remove a file that is still open.
                context.deleteDatabase("QUp.db")
            }
        }
        // Unlike the block above, this migration runs synchronously on the constructing thread.
        // The fleet code is therefore already in the new database when the constructor returns.
        val legacyDbPath = context.getDatabasePath("device.db")
        if (legacyDbPath.exists()) {
            val legacyDeviceDatabaseHelper: SQLiteOpenHelper = LegacyDeviceDatabaseHelper(context)
            // The fleet code is read with the legacy helper's own static reader and written with
            // the same DeviceDao.saveFleetCode call that the public saveFleetCode method uses.
            val fleetCode = LegacyDeviceDatabaseHelper.readFleetCode(legacyDeviceDatabaseHelper.readableDatabase)
            DeviceDao.saveFleetCode(database, fleetCode)
            //after work done, delete old database
            legacyDeviceDatabaseHelper.close()
            // Deleting the legacy file makes this a one-time step, because the exists check above
            // fails on every later construction.
            context.deleteDatabase("device.db")
        }
    }

    override fun saveBookNote(bookId: String, note: String) {
        BookDao.saveBookNote(database, bookId, note)
    }

    /**
     * There are two separate LocationDao writers, this one and saveLastLocation. Each takes a
     * nullable state that is passed through unchanged. getLocation and getLastLocation further
     * down are separate LocationDao readers keyed by book id.
     */
    fun saveLocation(location: Location, state: String?) {
        LocationDao.saveLocation(database, location, state)
    }

    fun getFeatureSetting(): Settings.Features? = SettingDao.getFeatureSetting(database)

    fun getDisplayName(): String? {
        return UserDao.getDisplayName(database)
    }

    fun getUserKey(): String? {
        return UserDao.getUserKey(database)
    }

    fun isDeviceActivated(): Boolean {
        return DeviceDao.isDeviceActivated(database)
    }

    fun setBookSynced(bookId: String, synced: Boolean) {
        BookDao.setBookSynced(database, bookId, synced)
    }

    override fun saveUserStatus(status: String) {
        UserDao.saveUserStatus(database, status)
    }

    fun saveLastLocation(location: Location, state: String?) {
        LocationDao.saveLastLocation(database, location, state)
    }

    fun getVehicleIds(): Array<String>? {
        return VehicleDao.getVehicleIds(database)
    }

    fun getShiftSetting(): Settings.Support? {
        return SettingDao.getShiftSetting(database)
    }

    fun getUserAttributes(): HashMap<String, String>? {
        return UserDao.getUserAttributes(database)
    }

    /**
     * One-shot flag. On the first call for a given user key, nothing is stored yet, so the default
     * true is returned and false is written. Every later call returns false. Kotlin's String.plus
     * appends the text "null" for a null key, so all sessions without a user key share one flag.
     * For example, with key "u1" the stored key is "isShowToolTipu1".
     */
    fun consumeShowToolTip(): Boolean {
        val key = "isShowToolTip".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a second call made right after this one already reads false.
            editor.apply()
        }
        return isShow
    }

    /**
     * isLocal, saved and the nullable locations array go to BookDao unchanged. This class does no
     * checking of the array's length or layout.
     */
    fun updateBookRoute(bookId: String, isLocal: Boolean, saved: Boolean, locations: DoubleArray?) {
        BookDao.updateBookRoute(database, bookId, isLocal, saved, locations)
    }

    override fun getDriverInfo(): UserInfo? {
        return UserDao.getDriverInfo(database)
    }

    fun saveFleetSettings(fleetInfo: VehicleType?) {
        SettingDao.saveFleetInfo(database, fleetInfo)
    }

    fun getFaceMaskAuth(): Settings.FaceMaskAuth? {
        return SettingDao.getFaceMaskAuth(database)
    }

    fun getCardData(cardId: String): Card? {
        return SettingDao.getCard(database, cardId)
    }

    fun getFleetCode(): String? {
        return UserDao.getFleetCode(database)
    }

    /**
     * Same one-shot pattern as consumeShowToolTip but with its own prefix, so this tooltip's state
     * does not depend on the others for the same user.
     */
    fun consumeShowToolTipAvailable(): Boolean {
        val key = "isShowToolTipAvailable".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    fun setVehicleSlots(slots: Int) {
        VehicleDao.setVehicleSlots(database, slots)
    }

    override fun setVehicleOnline(isOnline: Boolean) {
        VehicleDao.setVehicleOnline(database, isOnline)
    }

    fun setUsername(username: String) {
        DeviceDao.setUsername(database, username)
    }

    fun getZoneCodes(): Array<String>? {
        return DeviceDao.getZoneCodes(database)
    }

    fun getServerUrls(): Array<String>? {
        return DeviceDao.getServerUrls(database)
    }

    fun getCountryCode(): String? {
        return DeviceDao.getCountryCode(database)
    }

    /**
     * Resetting any other tooltip key leaves this one unchanged, because each consume method reads
     * and writes only its own prefixed key.
     */
    fun consumeShowToolTipFilter(): Boolean {
        val key = "isShowToolTipFilter".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    /**
     * totalFare may be null and is passed as is. setPrice and hasEdit are separate flags that this
     * class does not relate to each other or to the fare.
     */
    fun updateBookPrice(bookId: String, setPrice: Boolean, totalFare: Int?, hasEdit: Boolean) {
        BookDao.updateBookPrice(database, bookId, setPrice, totalFare, hasEdit)
    }

    override fun getFleetName(): String? {
        return SettingDao.getFleetName(database)
    }

    fun saveVehicle(vehicle: Vehicle) {
        VehicleDao.saveVehicle(database, vehicle)
    }

    fun getMapProvider(): String? {
        return DeviceDao.getMapProvider(database)
    }

    fun getRateSettings(): Settings.Tax? {
        return SettingDao.getRateSettings(database)
    }

    fun getActiveVehicle(): Vehicle? {
        return VehicleDao.getActiveVehicle(database)
    }

    /**
     * Another independent one-shot flag. The first call per user key returns true, and every call
     * after that returns false until the key is removed from prefs.
     */
    fun consumeShowToolTipMessages(): Boolean {
        val key = "isShowToolTipMessages".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    fun setBookStatus(bookId: String, status: Int) {
        BookDao.setBookStatus(database, bookId, status)
    }

    /**
     * This returns all books unpaged. getBooks(limit, offset) is the paged reader from the same
     * DAO, and getBooksCount asks it for a count.
     */
    override fun getAllBooks(): List<Book>? = BookDao.getAllBooks(database)

    fun saveVehicleTypes(vehicleTypes: List<VehicleType>) {
        VehicleDao.saveVehicleTypes(database, vehicleTypes)
    }

    fun getDeviceDisplayName(): String? {
        return DeviceDao.getDeviceDisplayName(database)
    }

    fun getBaseFare(): Double? {
        return SettingDao.getBaseFare(database)
    }

    fun isVehicleSelected(): Boolean {
        return VehicleDao.isVehicleSelected(database)
    }

    /**
     * The key prefix is used exactly as written. Changing it would make every existing user see
     * this tooltip once more, because the old stored false would no longer be found.
     */
    fun consumeShowToolTipMore2(): Boolean {
        val key = "isShowToolTipMore2".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    /**
     * setGroupStatus and setGroupBookStatus further down take the same arguments but call two
     * different BookDao methods. Choose between them by the DAO method each one reaches.
     */
    fun setGroupStatus(groupId: String, status: Int) {
        BookDao.setGroupStatus(database, groupId, status)
    }

    override fun updateBookState(bookId: String, state: Int?, reason: Int) {
        BookDao.updateBookState(database, bookId, state, reason)
    }

    /**
     * This clears only what BookDao.clearBooks handles. Messages, receipts, trips, booking details
     * and the bookings cache each have their own clear method in this class.
     */
    fun clearBooks() {
        BookDao.clearBooks(database)
    }

    fun getFleetCodes(): Array<String>? = SettingDao.getFleetCodes(database)

    fun getRoutePath(quote: Boolean): String? = SettingDao.getRoutePath(database, quote)

    fun getFleetPhone(): String? {
        return SettingDao.getFleetPhone(database)
    }

    fun isChatEnabled(): Boolean {
        return SettingDao.isChatEnabled(database)
    }

    /**
     * Trip status is written through BookDao here. setTripStatusCode writes an enum status through
     * TripDao instead.
     */
    fun setTripStatus(tripId: String, status: Int) {
        BookDao.setTripStatus(database, tripId, status)
    }

    override fun clearUser() {
        UserDao.clearUser(database)
    }

    /**
     * Clears tokens, session and profile, sets max trips to 0 and marks the device offline, all
     * through DeviceDao. Those writes reach the database before dbHelper.reset is called, and
     * AppCache is cleared last. No preferences are removed, so flags such as the tooltip and dark
     * mode keys remain under the old user key.
     */
    fun logout(context: Context) {
        DeviceDao.clearTokens(database)
        DeviceDao.clearSession(database)
        DeviceDao.clearProfile(database)
        // Max trips is set to zero rather than deleted. This is the same DeviceDao writer that the
        // public setMaxTrips method uses.
        DeviceDao.setMaxTrips(database, 0)
        DeviceDao.setOnlineStatus(database, false)
        dbHelper.reset()
        AppCache.clear()
    }

    fun isTipEnabled(): Boolean {
        return SettingDao.isTipEnabled(database)
    }

    fun getVehicleLabel(): String? {
        return VehicleDao.getVehicleLabel(database)
    }

    fun isHeatMapEnabled(): Boolean {
        return SettingDao.isHeatMapEnabled(database)
    }

    fun isQueueEnabled(): Boolean {
        return SettingDao.isQueueEnabled(database)
    }

    fun setOnlineStatus(online: Boolean) {
        DeviceDao.setOnlineStatus(database, online)
    }

    override fun saveReceipt(receipt: Receipt) {
        ReceiptDao.saveReceipt(database, receipt)
    }

    /**
     * Chat messages are cleared through BookDao, separately from clearBooks, so calling one does
     * not run the other.
     */
    fun clearMessages() {
        BookDao.clearMessages(database)
    }

    fun getPendingCount(): Int {
        return SettingDao.getPendingCount(database)
    }

    fun getTimeoutSeconds(): Int {
        return DeviceDao.getTimeoutSeconds(database)
    }

    fun getAvailableCurrencies(): List<CurrencyOption>? {
        return SettingDao.getAvailableCurrencies(database)
    }

    fun isMeterEnabled(): Boolean {
        return SettingDao.isMeterEnabled(database)
    }

    /**
     * setMessageState further down has the same arguments but calls a different BookDao method.
     * The two are not interchangeable here.
     */
    fun setMessageStatus(messageId: String, status: Int) {
        BookDao.setMessageStatus(database, messageId, status)
    }

    /**
     * The group booking is removed through GroupBookingDao, while removeGroup goes through
     * BookDao. Each one affects only what its own DAO handles.
     */
    override fun removeGroupBooking(groupId: String) {
        GroupBookingDao.removeGroupBooking(database, groupId)
    }

    /**
     * clearBookingDetails and clearBookingsCache call two distinct GroupBookingDao methods, so
     * clearing one does not imply the other was cleared.
     */
    fun clearBookingDetails() {
        GroupBookingDao.clearBookingDetails(database)
    }

    fun getUserId(): String? {
        return UserDao.getUserId(database)
    }

    fun getRequestState(): RequestState? = VehicleDao.getRequestState(database)

    fun getTranslations(): Pair<String, String>? {
        return SettingDao.getTranslations(database)
    }

    fun isDeviceLocked(): Boolean {
        return DeviceDao.isDeviceLocked(database)
    }

    fun saveTranslatedMessage(messageId: String, translatedMessage: TranslatedMessage) {
        BookDao.saveTranslatedMessage(database, messageId, translatedMessage)
    }

    /**
     * reset, bookId and driverReject reach VehicleDao unchanged. setRequestState, which replaces
     * the whole RequestState, is a separate writer.
     */
    override fun updateRequestState(reset: Boolean, bookId: String?, driverReject: String?) {
        VehicleDao.updateRequestState(database, reset, bookId, driverReject)
    }

    fun clearBookingsCache() {
        GroupBookingDao.clearBookingsCache(database)
    }

    fun getCompanySettings(): Settings.Incentive? {
        return SettingDao.getCompanySettings(database)
    }

    fun getReceipt(bookId: String): Receipt? {
        return ReceiptDao.getReceipt(database, bookId)
    }

    fun hasVehicle(vehicleId: String?): Boolean {
        return VehicleDao.hasVehicle(database, vehicleId)
    }

    fun isCashOutEnabled(): Boolean {
        return SettingDao.isCashOutEnabled(database)
    }

    fun setTripStatusCode(tripId: String, status: Trip.TripStatus) {
        TripDao.setTripStatusCode(database, tripId, status)
    }

    /**
     * Writes the enabled flag and the count under two keys built from one user key read. Using a
     * single editor means both values are applied together. isIncomingRequestEnabled reads the
     * flag with a default of true, and processOperation calls this method with a count of 0.
     */
    override fun setIncomingRequest(isRegister: Boolean, incomingRequest: Int) {
        val userKey = UserDao.getUserKey(database)
        val enabledKey = "enableIncomingRequest".plus(userKey)
        val countKey = "incomingRequest".plus(userKey)
        val editor = prefs.edit()
        editor.putBoolean(enabledKey, isRegister)
        editor.putInt(countKey, incomingRequest)
        editor.apply()
    }

    fun clearRvs() {
        RvsDao.clearRvs(database)
    }

    fun getVersionCode(): Int {
        return DeviceDao.getVersionCode(database)
    }

    fun getIncentiveSettings(): IncentiveSetting? {
        return SettingDao.getIncentiveSettings(database)
    }

    fun hasVehicleClass(vehicleClass: String?): Boolean {
        return VehicleDao.hasVehicleClass(database, vehicleClass)
    }

    fun isMost(): Boolean {
        return DeviceDao.isMost(database)
    }

    override fun getRvsCount(): Int {
        return RvsDao.getRvsCount(database)
    }

    /**
     * Clears through dbHelper.clearDatabase using the current database. logout uses dbHelper.reset
     * instead, and this method does not clear AppCache or touch prefs.
     */
    fun resetDatabase(context: Context) {
        dbHelper.clearDatabase(database)
    }

    /**
     * The RVS list is read and written through DeviceDao (see setRvsList), while RVS settings,
     * count, limit and readiness go through RvsDao.
     */
    fun getRvsList(): ArrayList<RvsItem>? {
        return DeviceDao.getRvsList(database)
    }

    fun getAppVersion(): String? {
        return SettingDao.getAppVersion(database)
    }

    fun hasVehicleType(vehicleTypeId: String?): Boolean {
        return VehicleDao.hasVehicleType(database, vehicleTypeId)
    }

    fun isUserVerified(): Boolean {
        return UserDao.isUserVerified(database)
    }

    override fun deleteTrip(tripId: String) {
        TripDao.deleteTrip(database, tripId)
    }

    fun clearReceipts() {
        ReceiptDao.clearReceipts(database)
    }

    fun getRequestTimeout(): Int {
        return SettingDao.getRequestTimeout(database)
    }

    fun getReferral(): Referral? {
        return SettingDao.getReferral(database)
    }

    fun isVehicleActive(id: String): Boolean {
        return VehicleDao.isVehicleActive(database, id)
    }

    fun isSignedUp(): Boolean {
        return SettingDao.isSignedUp(database)
    }

    fun clearTrips() {
        TripDao.clearTrips(database)
    }

    fun getPhone(): String? {
        return SettingDao.getPhone(database)
    }

    fun getRetries(): Int {
        return DeviceDao.getRetries(database)
    }

    fun isUpdateRequired(): Boolean = DeviceDao.isUpdateRequired(database)

    /**
     * Returns true when verification is not needed or is still recent. Null settings give true,
     * and verification switched off gives true. When allowedWhenReserve is set and needToVerify is
     * null or startReservation is false, it also gives true. Otherwise the result depends on how
     * long ago saveLastTimeVerified was called, compared with timeRangeToVerify in minutes.
     */
    fun isValidForVerification(allowedWhenReserve: Boolean): Boolean {
        val verification = getFaceMaskAuth() ?: return true
        if (!verification.isTurnOnVerify) {
            return true
        }
        if (allowedWhenReserve) {
            val needToVerify = verification.needToVerify
            if (needToVerify == null || !needToVerify.startReservation) {
                return true
            }
        }
        // This is the same key that saveLastTimeVerified writes. A user with no stored time gets
        // the default 0, which makes the elapsed time the whole epoch offset.
        val key = "lastTimeVerified".plus(UserDao.getUserKey(database))
        val lastVerified: Long = prefs.getLong(key, 0L)
        // The minutes are converted to milliseconds. For example, with timeRangeToVerify 30 the
        // window is 1800000 ms, so a verification 10 minutes ago (600000 ms) gives true and one 40
        // minutes ago gives false. The boundary counts as valid.
        return (System.currentTimeMillis() - lastVerified) <= ((verification.timeRangeToVerify * 60 * 1000).toLong())
    }

    fun setAccessSettings(accessSettings: Settings.General?) {
        SettingDao.setAccessSettings(database, accessSettings)
    }

    fun removeGroup(groupId: String) {
        BookDao.removeGroup(database, groupId)
    }

    fun isSosEnabled(): Boolean {
        return SettingDao.isSosEnabled(database)
    }

    /**
     * The key has no user part, so this reminder is shown once per app install for all users, not
     * once per user.
     */
    fun consumeRemindMiui(): Boolean {
        val isShow = prefs.getBoolean("remindMIUI", true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean("remindMIUI", false)
            editor.apply()
        }
        return isShow
    }

    fun hasCapability(capability: String?): Boolean {
        return VehicleDao.hasCapability(database, capability)
    }

    fun isVehicleAssigned(id: String): Boolean {
        return VehicleDao.isVehicleAssigned(database, id)
    }

    fun saveRide(ride: RideMeta?) {
        SettingDao.saveRide(database, ride)
    }

    fun removeTrip(tripId: String) {
        BookDao.removeTrip(database, tripId)
    }

    fun getLastError(): String? {
        return DeviceDao.getLastError(database)
    }

    /**
     * Same device-wide one-shot flag as consumeRemindMiui, under its own fixed key.
     */
    fun consumeRemindRunBackground(): Boolean {
        val isShow = prefs.getBoolean("remindRunBackground", true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean("remindRunBackground", false)
            editor.apply()
        }
        return isShow
    }

    fun isDebugMode(): Boolean {
        return DeviceDao.isDebugMode(database)
    }

    fun getVehicleIndex(id: String?): Int {
        return VehicleDao.getVehicleIndex(database, id)
    }

    fun saveDeviceInfo(deviceInfo: AppConfig?) {
        DeviceDao.saveDeviceInfo(database, deviceInfo)
    }

    fun removeLocation(bookId: String) {
        LocationDao.removeLocation(database, bookId)
    }

    fun isRatingEnabled(): Boolean {
        return SettingDao.isRatingEnabled(database)
    }

    fun getRvsSettings(): RvsSetting? {
        return RvsDao.getRvsSettings(database)
    }

    fun isReceiptEnabled(): Boolean {
        return SettingDao.isReceiptEnabled(database)
    }

    /**
     * A null key is passed on to SettingDao as given. This class does not check it or supply a
     * default.
     */
    fun getSubscription(key: String?): Settings.Entry? {
        return SettingDao.getSubscription(database, key)
    }

    fun getAlert(key: String?): Alert? = SettingDao.getAlert(database, key)

    /**
     * The ids list, the jobs and the optional location all go to LocationDao in one call. Any
     * matching of ids to jobs happens there.
     */
    fun saveJobLocations(ids: ArrayList<String>, jobs: List<Book>, location: Location?) {
        LocationDao.saveJobLocations(database, ids, jobs, location)
    }

    fun clearSession() {
        DeviceDao.clearSession(database)
    }

    fun getMaxJobs(): Int {
        return SettingDao.getMaxJobs(database)
    }

    fun getVersionName(): String? {
        return DeviceDao.getVersionName(database)
    }

    fun isSignatureRequired(): Boolean {
        return SettingDao.isSignatureRequired(database)
    }

    /**
     * isValidForVerification relies on the value that getFaceMaskAuth returns from SettingDao, so
     * the settings stored here shape the verification check.
     */
    fun setFaceMaskAuth(faceMaskAuth: Settings.FaceMaskAuth) {
        SettingDao.setFaceMaskAuth(database, faceMaskAuth)
    }

    fun removeDevice(id: String) {
        DeviceDao.removeDevice(database, id)
    }

    fun removeReceipt(bookId: String) {
        ReceiptDao.removeReceipt(database, bookId)
    }

    fun getLimitSetting(): Settings.Tracking? {
        return SettingDao.getLimitSetting(database)
    }

    fun getBuildNumber(): String? {
        return DeviceDao.getBuildNumber(database)
    }

    fun hasBooks(): Boolean {
        return BookDao.hasBooks(database)
    }

    fun setRvsList(rvsList: ArrayList<RvsItem>?) {
        DeviceDao.setRvsList(database, rvsList)
    }

    fun saveSettingsMeta(settingsMeta: SettingsMeta?) {
        SettingDao.saveSettingsMeta(database, settingsMeta)
    }

    /**
     * Rates are keyed by Long and given whole to RouteDao. getRate reads a LocationPoint from the
     * same DAO.
     */
    fun saveRates(rates: HashMap<Long, Double>) {
        RouteDao.saveRates(database, rates)
    }

    /**
     * Reads a distance for an optional book id, while setDistance stores a distance with no book
     * id. Both go through SettingDao.
     */
    fun getDistance(bookId: String?): Double {
        return SettingDao.getDistance(database, bookId)
    }

    fun getDeviceId(): String? {
        return DeviceDao.getDeviceId(database)
    }

    fun hasVehicles(): Boolean {
        return VehicleDao.hasVehicles(database)
    }

    fun setLoginAttempts(attempts: Int) {
        DeviceDao.setLoginAttempts(database, attempts)
    }

    fun saveDeviceConfig(config: DeviceConfig?) {
        DeviceDao.saveDeviceConfig(database, config)
    }

    fun isVehicleEnabled(id: String): Boolean {
        return VehicleDao.isVehicleEnabled(database, id)
    }

    /**
     * The list is stored as JSON per user key by setAdditionalServices. When nothing is stored,
     * the default empty string makes Gson's fromJson return null, and the nullable cast lets that
     * null through to the caller.
     */
    fun getAdditionalServices(): ArrayList<ServiceType>? {
        val key = "ListAddlRequire".plus(UserDao.getUserKey(database))
        // Gson's default implementation for a List type is ArrayList, which is what makes the cast
        // to ArrayList succeed for stored data.
        return Gson().fromJson<List<ServiceType>>(
                prefs.getString(key, ""),
                object : TypeToken<List<ServiceType>>() {}.type
        ) as ArrayList<ServiceType>?
    }

    fun getDeviceName(): String? {
        return DeviceDao.getDeviceName(database)
    }

    fun isSessionValid(): Boolean {
        return SettingDao.isSessionValid(database)
    }

    fun saveAddition(addition: String) {
        DeviceDao.saveAddition(database, addition)
    }

    fun saveCurrencyList(currencies: List<Currency>?) {
        UserDao.saveCurrencyList(database, currencies)
    }

    /**
     * The key is built from the book id with no user part. removeBook deletes the same key, so a
     * removed book's warning flag does not stay in prefs.
     */
    fun consumeFirstFaceMaskWarning(bookId: String): Boolean {
        val key = "firstFaceMaskWarning".plus(bookId)
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    fun getGroupBooks(groupId: String): List<Book>? {
        return BookDao.getGroupBooks(database, groupId)
    }

    fun getOsVersion(): String? {
        return DeviceDao.getOsVersion(database)
    }

    fun hasLicense(license: String?): Boolean {
        return VehicleDao.hasLicense(database, license)
    }

    fun resetDevice() {
        DeviceDao.resetDevice(database)
    }

    fun saveDriverInfo(driverInfo: UserInfo) {
        UserDao.saveDriverInfo(database, driverInfo)
    }

    fun isVehicleBlocked(id: String): Boolean {
        return VehicleDao.isVehicleBlocked(database, id)
    }

    fun getTripBooks(tripId: String): List<Book>? {
        return BookDao.getTripBooks(database, tripId)
    }

    fun getPushToken(): String? {
        return DeviceDao.getPushToken(database)
    }

    fun isRvsEnabled(): Boolean {
        return RvsDao.isRvsEnabled(database)
    }

    fun setBookTimestamp(bookId: String, time: Long) {
        BookDao.setBookTimestamp(database, bookId, time)
    }

    fun saveFleetCode(fleetCode: String) {
        DeviceDao.saveFleetCode(database, fleetCode)
    }

    fun getAccessSettings(): Settings.General? {
        return SettingDao.getAccessSettings(database)
    }

    fun getBooks(limit: Int, offset: Int): List<Book>? {
        return BookDao.getBooks(database, limit, offset)
    }

    fun getRegion(): String? {
        return DeviceDao.getRegion(database)
    }

    /**
     * Same one-shot pattern as the consume methods. The first call per user key returns true and
     * stores false.
     */
    fun isFirstMaskFaceVerify(): Boolean {
        val key = "isFirstMaskFaceVerify".plus(UserDao.getUserKey(database))
        val result = prefs.getBoolean(key, true)
        if (result) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return result
    }

    /**
     * Writes the flag that isDarkModeEnabled reads. When a user has never set it, that reader
     * falls back to true.
     */
    fun setDarkModeEnabled(enabled: Boolean) {
        val key = "enableDarkMode".plus(UserDao.getUserKey(database))
        val editor = prefs.edit()
        editor.putBoolean(key, enabled)
        editor.apply()
    }

    fun saveVerificationSettings(fleetSetting: Settings?) {
        SettingDao.saveFleetSetting(database, fleetSetting)
    }

    fun getAddress(): String? {
        return SettingDao.getAddress(database)
    }

    fun getBookingDetails(limit: Int, offset: Int): List<GroupBookingDetailResponse>? {
        return GroupBookingDao.getBookingDetails(database, limit, offset)
    }

    fun getServiceZones(): ArrayList<ServiceZone>? {
        return SettingDao.getServiceZones(database)
    }

    fun isNavigationEnabled(): Boolean {
        return SettingDao.isNavigationEnabled(database)
    }

    fun isVehicleLocked(vehicleId: String?): Boolean {
        return VehicleDao.isVehicleLocked(database, vehicleId)
    }

    override fun saveTrip(trip: Trip) {
        TripDao.saveTrip(database, trip)
    }

    fun saveServerResponse(key: String?, server: String, response: ServerResponse) {
        DeviceDao.saveServerResponse(database, key, server, response)
    }

    fun getServer(): String? {
        return DeviceDao.getServer(database)
    }

    fun getDocuments(): List<Document>? {
        return UserDao.getDocuments(database)
    }

    fun getVehicleSettings(): VehicleSetting? {
        return VehicleDao.getVehicleSettings(database)
    }

    fun isUserActive(): Boolean {
        return UserDao.isUserActive(database)
    }

    fun isVehicleAvailable(id: String): Boolean {
        return VehicleDao.isVehicleAvailable(database, id)
    }

    override fun isBiddingEnabled(): Boolean {
        return SettingDao.isBiddingEnabled(database)
    }

    fun saveCountry(country: String?) {
        SettingDao.saveCountry(database, country)
    }

    fun getRadius(): Int = SettingDao.getRadius(database)

    fun getCards(): List<Card>? = SettingDao.getCards(database)

    /**
     * A missing company setting gives false. Comparing with true also treats a null
     * showCompanyInfo as false.
     */
    fun isCompanyInfoShown(): Boolean {
        val settings = SettingDao.getCompanySettings(database)
        if (settings == null) {
            return false
        }
        return settings.showCompanyInfo == true
    }

    fun isWalletEnabled(): Boolean {
        return SettingDao.isWalletEnabled(database)
    }

    /**
     * Serialised with Gson under the same per-user key that getAdditionalServices reads. A list
     * saved under one user key cannot be seen by another user.
     */
    fun setAdditionalServices(services: ArrayList<ServiceType>) {
        val editor = prefs.edit()
        editor.putString("ListAddlRequire".plus(UserDao.getUserKey(database)), Gson().toJson(services))
        editor.apply()
    }

    override fun getDeviceKey(): String? {
        return DeviceDao.getDeviceKey(database)
    }

    fun setMaxTrips(maxTrips: Int) {
        DeviceDao.setMaxTrips(database, maxTrips)
    }

    fun isShortTripEnabled(): Boolean {
        return SettingDao.isShortTripEnabled(database)
    }

    /**
     * Mirrors getAdditionalServices but uses the key that setServicesTypes writes. It returns null
     * when nothing is stored for the current user key.
     */
    fun getServicesTypes(): ArrayList<ServiceType>? {
        val key = "ListServicesType".plus(UserDao.getUserKey(database))
        return Gson().fromJson<List<ServiceType>>(
                prefs.getString(key, ""),
                object : TypeToken<List<ServiceType>>() {}.type
        ) as ArrayList<ServiceType>?
    }

    fun isStreetSharingEnabled(): Boolean {
        return SettingDao.isStreetSharingEnabled(database)
    }

    fun hasVehicleFeature(feature: String?): Boolean {
        return VehicleDao.hasVehicleFeature(database, feature)
    }

    fun setSound(deviceSound: Boolean) {
        DeviceDao.setSound(database, deviceSound)
    }

    override fun getTripBooksByStatus(tripId: String, status: Trip.TripStatus): List<Book>? {
        return BookDao.getTripBooksByStatus(database, tripId, status)
    }

    fun setRvsLimit(limit: Int) {
        RvsDao.setRvsLimit(database, limit)
    }

    fun isSupported(): Boolean {
        return SettingDao.isSupported(database)
    }

    fun getTrips(limit: Int, offset: Int): List<Trip>? {
        return TripDao.getTrips(database, limit, offset)
    }

    fun isAirportEnabled(): Boolean {
        return SettingDao.isAirportEnabled(database)
    }

    fun hasVehicleOption(option: String?): Boolean {
        return VehicleDao.hasVehicleOption(database, option)
    }

    fun saveAvatar(avatar: String) {
        UserDao.saveAvatar(database, avatar)
    }

    override fun setBookPriority(bookId: String, priority: Int) {
        BookDao.setBookPriority(database, bookId, priority)
    }

    /**
     * Both the list and the status may be null and are passed on unchanged. saveBook and
     * updateBook handle single books.
     */
    fun saveBooks(items: List<Book>?, bookStatus: String?) {
        BookDao.saveBooks(database, items, bookStatus)
    }

    fun getCurrencies(): List<CurrencyOption>? {
        return SettingDao.getCurrencies(database)
    }

    fun getLocation(bookId: String): LocationPoint? {
        return LocationDao.getLocation(database, bookId)
    }

    fun isFareEditable(): Boolean {
        return SettingDao.isFareEditable(database)
    }

    fun isVehicleFree(): Boolean {
        return VehicleDao.isVehicleFree(database)
    }

    fun setBookIds(bookId: String, isId: Boolean, ids: List<String>?) {
        BookDao.setBookIds(database, bookId, isId, ids)
    }

    override fun hasBookInStatus(tripId: String, status: Int): Boolean {
        return BookDao.hasBookInStatus(database, tripId, status)
    }

    fun saveBookingDetails(details: List<GroupBookingDetailResponse>?) {
        GroupBookingDao.saveBookingDetails(database, details)
    }

    fun getMessages(): List<FleetMessage>? {
        return SettingDao.getMessages(database)
    }

    fun getLastLocation(bookId: String): LocationPoint? {
        return LocationDao.getLastLocation(database, bookId)
    }

    fun isPromoEnabled(): Boolean {
        return SettingDao.isPromoEnabled(database)
    }

    fun hasRole(role: String?): Boolean {
        return VehicleDao.hasRole(database, role)
    }

    /**
     * The many nullable flags and numbers are forwarded to SettingDao positionally in the same
     * order. Several of them share a type, so swapping two arguments here would still compile.
     */
    fun setDefaults(currencyValues: Boolean?, showServices: Boolean?, showVehicle: Boolean?, showRvs: Boolean?,
                    writeData: Int?, timeoutSeconds: Int?, groupVehicle: Boolean?, maxTrips: Int?, settingsVehicle: Boolean?,
                    catchTrip: Boolean?) {
        SettingDao.setDefaults(database, currencyValues, showServices, showVehicle, showRvs, writeData,
                timeoutSeconds, groupVehicle, maxTrips, settingsVehicle, catchTrip)
    }

    override fun getDistanceUnit(): Int {
        return SettingDao.getDistanceUnit(database)
    }

    fun saveDocuments(documents: List<Document>?) {
        UserDao.saveDocuments(database, documents)
    }

    fun getBookTime(bookId: String): Long {
        return BookDao.getBookTime(database, bookId)
    }

    /**
     * Reads the JSON list that setZones stored for the current user key. As with the other Gson
     * readers, an empty store gives null.
     */
    fun getZones(): ArrayList<String>? {
        val key = "ListZone".plus(UserDao.getUserKey(database))
        return Gson().fromJson<List<String>>(
                prefs.getString(key, ""),
                object : TypeToken<List<String>>() {}.type
        ) as ArrayList<String>?
    }

    fun getDeviceModel(): String? {
        return DeviceDao.getDeviceModel(database)
    }

    fun isVehicleShared(): Boolean {
        return VehicleDao.isVehicleShared(database)
    }

    fun saveCurrency(currency: Currency) {
        UserDao.saveCurrency(database, currency)
    }

    override fun setRvsReady(isReady: Boolean) {
        RvsDao.setRvsReady(database, isReady)
    }

    /**
     * Bulk writer for trips. saveTrip stores a single trip and updateTrip changes an existing one,
     * each through TripDao.
     */
    fun saveTrips(items: List<Trip>?) {
        TripDao.saveTrips(database, items)
    }

    fun getRideMeta(): RideMeta? {
        return SettingDao.getRideMeta(database)
    }

    fun getPromos(): ArrayList<Promo>? {
        return SettingDao.getPromos(database)
    }

    fun getPaymentInfo(): Settings.Wallet? {
        return SettingDao.getPaymentInfo(database)
    }

    fun isVehicleInService(): Boolean {
        return VehicleDao.isVehicleInService(database)
    }

    fun setBookDetail(bookId: String, detail: TripAddress?) {
        BookDao.setBookDetail(database, bookId, detail)
    }

    override fun saveBook(book: Book) {
        BookDao.saveBook(database, book)
    }

    fun setTokenProvider(tokenMapProvider: String) {
        DeviceDao.setTokenProvider(database, tokenMapProvider)
    }

    fun getDeviceInfo(): AppConfig? {
        return DeviceDao.getDeviceInfo(database)
    }

    fun getUserVersion(): Int = UserDao.getUserVersion(database)

    fun getDriverSettings(): Settings.Zone? {
        return SettingDao.getDriverSettings(database)
    }

    fun isVehicleConnected(id: String): Boolean {
        return VehicleDao.isVehicleConnected(database, id)
    }

    fun setBookVisible(bookId: String, visible: Boolean) {
        BookDao.setBookVisible(database, bookId, visible)
    }

    override fun setGroupBookStatus(groupId: String, status: Int) {
        BookDao.setGroupBookStatus(database, groupId, status)
    }

    fun setDistance(distance: Double?) {
        SettingDao.setDistance(database, distance)
    }

    fun isTollEnabled(): Boolean {
        return SettingDao.isTollEnabled(database)
    }

    fun getBookingDetail(): GroupBookingDetailResponse? {
        return GroupBookingDao.getBookingDetail(database)
    }

    fun isVehicleReady(): Boolean {
        return VehicleDao.isVehicleReady(database)
    }

    /**
     * All ten profile fields are forwarded positionally, and most of them are nullable Strings.
     * The argument order must match UserDao.saveUserProfile exactly.
     */
    fun saveUserProfile(username: String?, code: String?, email: String?, phone: String?, schedule: Schedule?,
                        lang: String?, country: String?, isEditingZone: Boolean?, enableNotification: Boolean?,
                        avatar: String?) {
        UserDao.saveUserProfile(database, username, code, email, phone, schedule, lang, country, isEditingZone,
                enableNotification, avatar)
    }

    override fun getTime(): Int {
        return DeviceDao.getTime(database)
    }

    fun saveMessage(message: ChatMessage, bookId: String) {
        BookDao.saveMessage(database, message, bookId)
    }

    fun isParkingEnabled(): Boolean {
        return SettingDao.isParkingEnabled(database)
    }

    fun getSessionCount(): Int {
        return SettingDao.getSessionCount(database)
    }

    /**
     * Takes no id and returns whichever trip TripDao.getTrip selects. getTripById is the lookup by
     * id.
     */
    fun getTrip(): Trip? {
        return TripDao.getTrip(database)
    }

    fun isExtraEnabled(): Boolean {
        return SettingDao.isExtraEnabled(database)
    }

    fun saveUserAddress(phone: String?, state: String?, city: String?, address: String?, email: String?,
                        referralCode: String?) {
        UserDao.saveUserAddress(database, phone, state, city, address, email, referralCode)
    }

    override fun getTripById(id: String): Trip? {
        return TripDao.getTripById(database, id)
    }

    fun saveChatMessages(messages: List<ChatMessage>) {
        BookDao.saveChatMessages(database, messages)
    }

    fun getSettingsMeta(): SettingsMeta? {
        return SettingDao.getSettingsMeta(database)
    }

    fun isTaxEnabled(): Boolean {
        return SettingDao.isTaxEnabled(database)
    }

    fun getVehicleCount(): Int {
        return VehicleDao.getVehicleCount(database)
    }

    fun isTechFeeEnabled(): Boolean {
        return SettingDao.isTechFeeEnabled(database)
    }

    fun saveEmail(email: String) {
        UserDao.saveEmail(database, email)
    }

    override fun setVehicleCount(count: Int) {
        VehicleDao.setVehicleCount(database, count)
    }

    fun setRegistered(registered: Boolean) {
        DeviceDao.setRegistered(database, registered)
    }

    fun getRemoteIds(): Array<String>? {
        return DeviceDao.getRemoteIds(database)
    }

    fun isVehicleRegistered(): Boolean {
        return VehicleDao.isVehicleRegistered(database)
    }

    fun getUserName(): String? {
        return UserDao.getUserName(database)
    }

    fun hasUnsyncedBooks(): Boolean {
        return BookDao.hasUnsyncedBooks(database)
    }

    fun setBookDetails(bookId: String, details: List<TripAddress>?) {
        BookDao.setBookDetails(database, bookId, details)
    }

    override fun getFleetId(): String? {
        return SettingDao.getFleetId(database)
    }

    /**
     * When incomingJobs is non-null, its value becomes the incoming request flag and the stored
     * count is reset to 0, before the operation is saved through VehicleDao. So the prefs write
     * comes first and the database write second.
     */
    fun processOperation(operation: VehicleOperation, vehicle: Boolean) {
        operation.incomingJobs?.let { setIncomingRequest(it, 0) }
        VehicleDao.saveOperation(database, operation)
    }

    fun isAutoAcceptEnabled(): Boolean {
        return SettingDao.isAutoAcceptEnabled(database)
    }

    fun isCallCenterEnabled(): Boolean {
        return SettingDao.isCallCenterEnabled(database)
    }

    fun getVehiclePlate(): String? {
        return VehicleDao.getVehiclePlate(database)
    }

    fun isDeviceTrusted(): Boolean {
        return DeviceDao.isDeviceTrusted(database)
    }

    fun clearUserSession() {
        DeviceDao.clearUserSession(database)
    }

    /**
     * Besides the book row, this removes the prefs key that consumeFirstFaceMaskWarning uses for
     * this id. If the same id shows up later, its warning is shown again.
     */
    override fun removeBook(bookId: String) {
        BookDao.removeBook(database, bookId)
        prefs.edit().remove("firstFaceMaskWarning$bookId").apply()
    }

    /**
     * folder must not be null: the non-null assertion throws NullPointerException before DeviceDao
     * is called, so nothing is written in that case.
     */
    fun saveImagesConfig(imagesUrl: String, enabled: Boolean?, folder: String?, bucket: String?) {
        DeviceDao.saveImagesConfig(database, imagesUrl, enabled, folder!!, bucket)
    }

    fun getImagesUrl(): String? = DeviceDao.getImagesUrl(database)

    fun getCompanyId(): String? = DeviceDao.getCompanyId(database)

    fun getFleetList(): List<Currency>? {
        return UserDao.getFleetList(database)
    }

    fun getTimeZone(): String? {
        return SettingDao.getTimeZone(database)
    }

    fun isVehicleValid(): Boolean {
        return VehicleDao.isVehicleValid(database)
    }

    fun isSmsEnabled(): Boolean {
        return SettingDao.isSmsEnabled(database)
    }

    fun setLanguage(language: String) {
        UserDao.setLanguage(database, language)
    }

    override fun isDispatchEnabled(): Boolean {
        return SettingDao.isDispatchEnabled(database)
    }

    fun saveCards(items: List<Card>?) {
        SettingDao.saveCards(database, items)
    }

    fun getCurrencyRates(): List<Currency>? {
        return SettingDao.getCurrencyRates(database)
    }

    fun getPriceMultiplier(): Double? {
        return SettingDao.getPriceMultiplier(database)
    }

    fun getVehicleModel(): String? {
        return VehicleDao.getVehicleModel(database)
    }

    fun isAutoAssign(): Boolean {
        return SettingDao.isAutoAssign(database)
    }

    /**
     * Stores the current wall-clock time under the key that isValidForVerification compares
     * against. Calling this opens a fresh timeRangeToVerify window.
     */
    fun saveLastTimeVerified() {
        val editor = prefs.edit()
        editor.putLong("lastTimeVerified".plus(UserDao.getUserKey(database)), System.currentTimeMillis())
        editor.apply()
    }

    override fun addMessage(message: ChatMessage, bookId: String) {
        BookDao.addMessage(database, message, bookId)
    }

    fun savePhoneNumber(phoneNumber: String, country: String) {
        DeviceDao.savePhoneNumber(database, phoneNumber, country)
    }

    fun getSelectedCurrency(): Currency? {
        return UserDao.getSelectedCurrency(database)
    }

    fun getCurrencyOptions(): List<CurrencyOption>? {
        return SettingDao.getCurrencyOptions(database)
    }

    fun getAppVersionCode(): Int {
        return DeviceDao.getAppVersionCode(database)
    }

    fun isCashEnabled(): Boolean {
        return SettingDao.isCashEnabled(database)
    }

    fun setVehicleSharing(sharing: Boolean) {
        VehicleDao.setVehicleSharing(database, sharing)
    }

    /**
     * The id may be null and is passed straight to BookDao. Whatever BookDao returns for a null id
     * is what the caller receives.
     */
    override fun getBook(bookId: String?): Book? {
        return BookDao.getBook(database, bookId)
    }

    fun setRetries(retries: Int) {
        DeviceDao.setRetries(database, retries)
    }

    fun getRegionCode(): String? {
        return SettingDao.getRegionCode(database)
    }

    fun getLastSyncTime(): Long {
        return SettingDao.getLastSyncTime(database)
    }

    fun getDeviceSettings(): DeviceSetting? {
        return DeviceDao.getDeviceSettings(database)
    }

    fun isFirstLaunch(): Boolean = DeviceDao.isFirstLaunch(database)

    /**
     * Stored as JSON under the current user key, and read back by getZones.
     */
    fun setZones(zones: ArrayList<String>) {
        val editor = prefs.edit()
        editor.putString("ListZone".plus(UserDao.getUserKey(database)), Gson().toJson(zones))
        editor.apply()
    }

    override fun getDecimalPlaces(): Int {
        return SettingDao.getDecimalPlaces(database)
    }

    fun saveIncentiveSettings(incentiveSettings: IncentiveSetting?) {
        SettingDao.saveIncentiveSettings(database, incentiveSettings)
    }

    fun getLanguageCode(): String? {
        return SettingDao.getLanguageCode(database)
    }

    fun getSelectedIndex(): Int {
        return SettingDao.getSelectedIndex(database)
    }

    fun getPairedDevices(): Array<String>? {
        return DeviceDao.getPairedDevices(database)
    }

    fun isFirstRunDone(): Boolean {
        return DeviceDao.isFirstRunDone(database)
    }

    fun setVerifyCount(count: Int?) {
        UserDao.setVerifyCount(database, count)
    }

    override fun getMaxPassengers(): Int {
        return SettingDao.getMaxPassengers(database)
    }

    fun saveReferralData(referral: Referral?) {
        SettingDao.saveReferralData(database, referral)
    }

    fun isNotificationsOn(): Boolean {
        return SettingDao.isNotificationsOn(database)
    }

    fun getBookMessages(bookId: String): ArrayList<ChatMessage>? {
        return BookDao.getBookMessages(database, bookId)
    }

    fun getAuthKey(): String? {
        return DeviceDao.getAuthKey(database)
    }

    fun isWaitTimeEnabled(): Boolean {
        return SettingDao.isWaitTimeEnabled(database)
    }

    /**
     * Different from setMessageStatus above: both take a message id and an Int but call separate
     * BookDao methods.
     */
    fun setMessageState(messageId: String, status: Int) {
        BookDao.setMessageState(database, messageId, status)
    }

    override fun getCurrencySymbol(): String? {
        return SettingDao.getCurrencySymbol(database)
    }

    fun saveRvsSettings(rvsSetting: RvsSetting) {
        RvsDao.saveRvsSettings(database, rvsSetting)
    }

    fun getUserSuffix(): String? {
        return UserDao.getUserSuffix(database)
    }

    fun getPaymentMethod(): FleetInfo? {
        return SettingDao.getPaymentMethod(database)
    }

    fun getBookingLimit(): Int {
        return SettingDao.getBookingLimit(database)
    }

    fun isCardEnabled(): Boolean {
        return SettingDao.isCardEnabled(database)
    }

    fun setPassword(password: String) {
        UserDao.setPassword(database, password)
    }

    /**
     * Goes through TripDao.updateTrip. saveTrip, which takes the same type, calls a different
     * TripDao writer.
     */
    override fun updateTrip(it: Trip) {
        TripDao.updateTrip(database, it)
    }

    fun setPhoneNumber(number: String) {
        DeviceDao.setPhoneNumber(database, number)
    }

    fun getDriverStatus(): DeviceInfo? {
        return UserDao.getDriverStatus(database)
    }

    fun getBooksCount(): Int {
        return BookDao.getBooksCount(database)
    }

    fun getRate(): LocationPoint? {
        return RouteDao.getRate(database)
    }

    fun isCouponEnabled(): Boolean {
        return SettingDao.isCouponEnabled(database)
    }

    fun setNotified(notified: Boolean) {
        DeviceDao.setNotified(database, notified)
    }

    override fun isChannelEnabled(channel: String?): Boolean {
        return VehicleDao.isChannelEnabled(database, channel)
    }

    fun saveRnSettings(remoteSetting: RemoteSetting?) {
        SettingDao.saveRemoteSetting(database, remoteSetting)
    }

    fun getUserCode(): String? {
        return UserDao.getUserCode(database)
    }

    fun getGroupDetailCount(): Int {
        return GroupBookingDao.getGroupDetailCount(database)
    }

    fun getFleetInfo(): VehicleType? {
        return SettingDao.getFleetInfo(database)
    }

    fun isSurchargeEnabled(): Boolean {
        return SettingDao.isSurchargeEnabled(database)
    }

    fun setBookAmount(bookId: String, amount: BookAmount?) {
        BookDao.setBookAmount(database, bookId, amount)
    }

    /**
     * Replaces the stored request state, which may be null. updateRequestState changes the state
     * through separate reset, bookId and driverReject arguments.
     */
    override fun setRequestState(state: RequestState?) {
        VehicleDao.setRequestState(database, state)
    }

    fun saveServerConfig(server: String, serverName: String, fleetId: String, siteId: Int, isDefault: Boolean?,
                         newServerLocation: String, newServerReport: String, clientId: String,
                         clientSecret: String, signUp: String, mapProvider: String?, region: String?,
                         appName: String?) {
        DeviceDao.saveServerConfig(database, server, serverName, fleetId, siteId, isDefault, newServerLocation,
                newServerReport, clientSecret, mapProvider)
    }

    fun getUserPhone(): String? {
        return UserDao.getUserPhone(database)
    }

    fun getTripsCount(): Int {
        return TripDao.getTripsCount(database)
    }

    fun isPickupEnabled(): Boolean {
        return SettingDao.isPickupEnabled(database)
    }

    /**
     * A one-shot flag per user key for the heat map instruction, separate from the tooltip flags.
     */
    fun consumeShowHeatMapsInstruction(): Boolean {
        val key = "isShowHeatMapsInstruction".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    fun saveReferral(referral: Referral) {
        SettingDao.saveReferral(database, referral)
    }

    override fun isMapEnabled(): Boolean {
        return SettingDao.isMapEnabled(database)
    }

    fun saveCompanyInfo(id: String?, name: String?, image: String?, app: String?, banner: String?, history: String?,
                        paymentSystem: String?) {
        DeviceDao.saveCompanyInfo(database, id, name, image, banner, app, history,
                paymentSystem)
    }

    /**
     * Defaults to true when the current user key has no stored value, so dark mode is on until
     * setDarkModeEnabled(false) is called for that user.
     */
    fun isDarkModeEnabled(): Boolean {
        val userKey = UserDao.getUserKey(database)
        return prefs.getBoolean("enableDarkMode".plus(userKey), true)
    }

    fun getDeviceCode(): String? {
        return DeviceDao.getDeviceCode(database)
    }

    fun getVehicleSerial(): String? {
        return VehicleDao.getVehicleSerial(database)
    }

    /**
     * A one-shot welcome flag. It returns true only on the first call for each user key.
     */
    fun consumeShowMessageWelcome(): Boolean {
        val key = "isShowMessageWelcome".plus(UserDao.getUserKey(database))
        val isShow = prefs.getBoolean(key, true)
        if (isShow) {
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isShow
    }

    fun setBookServices(bookId: String?, services: ArrayList<BookService>) {
        BookDao.setBookServices(database, bookId, services)
    }

    /**
     * Returns BookDao's result unchanged, so the meaning of false is defined by
     * BookDao.updateBook.
     */
    override fun updateBook(book: Book): Boolean {
        return BookDao.updateBook(database, book)
    }

    fun saveRouteLocation(location: Location?) {
        RouteDao.saveRouteLocation(database, location)
    }

    /**
     * Reads the flag that setIncomingRequest writes. With nothing stored for the user key, the
     * default is true.
     */
    fun isIncomingRequestEnabled(): Boolean {
        val userKey = UserDao.getUserKey(database)
        return prefs.getBoolean("enableIncomingRequest".plus(userKey), true)
    }

    fun getVehicleOperation(): VehicleOperation? = VehicleDao.getVehicleOperation(database)

    fun getFleetLogo(): String? {
        return SettingDao.getFleetLogo(database)
    }

    fun isSharingEnabled(): Boolean {
        return SettingDao.isSharingEnabled(database)
    }

    /**
     * Writes the JSON list that getServicesTypes reads. Like setAdditionalServices, it is stored
     * per user key.
     */
    fun setServicesTypes(services: ArrayList<ServiceType>) {
        val editor = prefs.edit()
        editor.putString("ListServicesType".plus(UserDao.getUserKey(database)), Gson().toJson(services))
        editor.apply()
    }
}
