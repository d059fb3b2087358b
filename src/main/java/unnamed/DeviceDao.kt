/*
 * Reads and writes device-wide values as rows of the DEVICE table in a SQLCipher database, one row
 * per key name below, through KeyValueTable's typed get and put. Two stored objects carry most
 * values. The AppConfig under deviceInfo is read whole by the one-line getters, which then pick
 * out one field. The SmsCodeResult under deviceConfig gives getDeviceSettings its settings. To
 * change a field of the device info, the code reads the whole object, changes it, and writes it
 * back. The clear and reset methods remove only the keys they list, so every other row survives
 * them.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.DEVICE

/**
 * The device's values (table "device", one per key). Getters without a setter of their own read the
 * stored device info (saveDeviceInfo) or device config (saveDeviceConfig).
 */
object DeviceDao {
    /**
     * These names are the stored row keys. Renaming one leaves the values already saved under the
     * old name unread.
     */
    private const val DEVICE_INFO = "deviceInfo"
    private const val DEVICE_CONFIG = "deviceConfig"
    private const val SERVER = "server"
    private const val SERVER_NAME = "serverName"
    private const val FLEET_ID = "fleetId"
    private const val SITE_ID = "siteId"
    private const val IS_DEFAULT = "isDefault"
    private const val SERVER_LOCATION = "serverLocation"
    private const val SERVER_REPORT = "serverReport"
    private const val CLIENT_SECRET = "clientSecret"
    private const val MAP_PROVIDER = "mapProvider"
    private const val TOKEN_PROVIDER = "tokenMapProvider"
    private const val SERVER_RESPONSE = "serverResponse"
    private const val FLEET_CODE = "fleetCode"
    private const val PHONE_NUMBER = "phoneNumber"
    private const val COUNTRY = "country"
    private const val USERNAME = "username"
    private const val COMPANY_INFO = "companyInfo"
    private const val IMAGES_CONFIG = "imagesConfig"
    private const val ADDITION = "addition"
    private const val RVS_LIST = "rvsList"
    private const val RETRIES = "retries"
    private const val LOGIN_ATTEMPTS = "loginAttempts"
    private const val MAX_TRIPS = "maxTrips"
    private const val NOTIFIED = "notified"
    private const val ONLINE = "online"
    private const val REGISTERED = "registered"
    private const val SOUND = "sound"

    /**
     * Every device-info getter goes through this, so each getter call reads the whole stored
     * AppConfig. It returns null when none was saved.
     */
    private fun info(db: SQLiteDatabase): AppConfig? = KeyValueTable.get(db, DEVICE, DEVICE_INFO)

    fun saveDeviceInfo(db: SQLiteDatabase, deviceInfo: AppConfig?) {
        KeyValueTable.put(db, DEVICE, DEVICE_INFO, deviceInfo)
    }

    fun getDeviceInfo(db: SQLiteDatabase): AppConfig? = info(db)

    /**
     * Replaces the previous config. Only its settings are ever read back, through
     * getDeviceSettings.
     */
    fun saveDeviceConfig(db: SQLiteDatabase, config: SmsCodeResult?) {
        KeyValueTable.put(db, DEVICE, DEVICE_CONFIG, config)
    }

    fun getDeviceSettings(db: SQLiteDatabase): SupportInfo? =
            KeyValueTable.get<SmsCodeResult>(db, DEVICE, DEVICE_CONFIG)?.settings

    /**
     * Each argument is stored as its own row, so each is read back on its own. getServerUrls joins
     * the server with the location and report rows written here. isDefault and mapProvider may be
     * passed as null.
     */
    fun saveServerConfig(db: SQLiteDatabase, server: String, serverName: String, fleetId: String, siteId: Int,
                         isDefault: Boolean?, newServerLocation: String, newServerReport: String,
                         clientSecret: String, mapProvider: String?) {
        KeyValueTable.put(db, DEVICE, SERVER, server)
        KeyValueTable.put(db, DEVICE, SERVER_NAME, serverName)
        KeyValueTable.put(db, DEVICE, FLEET_ID, fleetId)
        KeyValueTable.put(db, DEVICE, SITE_ID, siteId)
        KeyValueTable.put(db, DEVICE, IS_DEFAULT, isDefault)
        KeyValueTable.put(db, DEVICE, SERVER_LOCATION, newServerLocation)
        KeyValueTable.put(db, DEVICE, SERVER_REPORT, newServerReport)
        KeyValueTable.put(db, DEVICE, CLIENT_SECRET, clientSecret)
        KeyValueTable.put(db, DEVICE, MAP_PROVIDER, mapProvider)
    }

    fun getServer(db: SQLiteDatabase): String? = KeyValueTable.get(db, DEVICE, SERVER)

    /** The stored server again: the facade's sendQuery pushes it to the remote source. */
    fun getDeviceKey(db: SQLiteDatabase): String? = getServer(db)

    fun getMapProvider(db: SQLiteDatabase): String? = KeyValueTable.get(db, DEVICE, MAP_PROVIDER)

    /** The main, location and report servers saved by saveServerConfig; null before it ran. */
    fun getServerUrls(db: SQLiteDatabase): Array<String>? {
        // With no stored server the whole array is null. A missing location or report server
        // becomes an empty string, so with only a server saved the result is [server, "", ""].
        val server = getServer(db) ?: return null
        return arrayOf(server, KeyValueTable.get(db, DEVICE, SERVER_LOCATION) ?: "",
                KeyValueTable.get(db, DEVICE, SERVER_REPORT) ?: "")
    }

    fun saveServerResponse(db: SQLiteDatabase, key: String?, server: String, response: ServerResponse) {
        // The row key is the prefix, key and server joined with no separator. For example, key "k"
        // and server "s" give "serverResponseks", and a null key adds the text "null".
        KeyValueTable.put(db, DEVICE, SERVER_RESPONSE + key + server, response)
    }

    fun setTokenProvider(db: SQLiteDatabase, tokenMapProvider: String) {
        KeyValueTable.put(db, DEVICE, TOKEN_PROVIDER, tokenMapProvider)
    }

    fun saveFleetCode(db: SQLiteDatabase, fleetCode: String) {
        KeyValueTable.put(db, DEVICE, FLEET_CODE, fleetCode)
    }

    /** The fleet code saveFleetCode kept (carried from the old device database). */
    fun getFleetCode(db: SQLiteDatabase): String? = KeyValueTable.get(db, DEVICE, FLEET_CODE)

    /**
     * Saves the number and its country together. setPhoneNumber changes only the number and leaves
     * the stored country as it is.
     */
    fun savePhoneNumber(db: SQLiteDatabase, phoneNumber: String, country: String) {
        KeyValueTable.put(db, DEVICE, PHONE_NUMBER, phoneNumber)
        KeyValueTable.put(db, DEVICE, COUNTRY, country)
    }

    fun setPhoneNumber(db: SQLiteDatabase, number: String) {
        KeyValueTable.put(db, DEVICE, PHONE_NUMBER, number)
    }

    fun getCountryCode(db: SQLiteDatabase): String? = KeyValueTable.get(db, DEVICE, COUNTRY)

    fun setUsername(db: SQLiteDatabase, username: String) {
        KeyValueTable.put(db, DEVICE, USERNAME, username)
    }

    fun saveCompanyInfo(db: SQLiteDatabase, id: String?, name: String?, image: String?, banner: String?, app: String?,
                        history: String?, paymentSystem: String?) {
        // Stored as one map with an entry for every field, null ones included. getCompanyId reads
        // the whole map and takes its id entry.
        KeyValueTable.put(db, DEVICE, COMPANY_INFO, mapOf("id" to id, "name" to name, "image" to image,
                "banner" to banner, "app" to app, "history" to history, "paymentSystem" to paymentSystem))
    }

    fun saveImagesConfig(db: SQLiteDatabase, imagesUrl: String, enabled: Boolean?, folder: String, bucket: String?) {
        // enabled and bucket may be null. getImagesUrl reads back only the imagesUrl entry.
        KeyValueTable.put(db, DEVICE, IMAGES_CONFIG, mapOf("imagesUrl" to imagesUrl, "enabled" to enabled,
                "folder" to folder, "bucket" to bucket))
    }

    /** The images server address that saveImagesConfig stored. */
    fun getImagesUrl(db: SQLiteDatabase): String? =
            KeyValueTable.get<Map<String, Any?>>(db, DEVICE, IMAGES_CONFIG)?.get("imagesUrl") as String?

    /** The company id that saveCompanyInfo stored. */
    fun getCompanyId(db: SQLiteDatabase): String? =
            KeyValueTable.get<Map<String, Any?>>(db, DEVICE, COMPANY_INFO)?.get("id") as String?

    fun saveAddition(db: SQLiteDatabase, addition: String) {
        KeyValueTable.put(db, DEVICE, ADDITION, addition)
    }

    fun setRvsList(db: SQLiteDatabase, rvsList: ArrayList<CountryItem>?) {
        KeyValueTable.put(db, DEVICE, RVS_LIST, rvsList)
    }

    fun getRvsList(db: SQLiteDatabase): ArrayList<CountryItem>? = KeyValueTable.get(db, DEVICE, RVS_LIST)

    fun setRetries(db: SQLiteDatabase, retries: Int) {
        KeyValueTable.put(db, DEVICE, RETRIES, retries)
    }

    /**
     * Zero when no count was ever stored or when resetDevice has removed it.
     */
    fun getRetries(db: SQLiteDatabase): Int = KeyValueTable.get(db, DEVICE, RETRIES) ?: 0

    fun setLoginAttempts(db: SQLiteDatabase, attempts: Int) {
        KeyValueTable.put(db, DEVICE, LOGIN_ATTEMPTS, attempts)
    }

    fun setMaxTrips(db: SQLiteDatabase, maxTrips: Int) {
        KeyValueTable.put(db, DEVICE, MAX_TRIPS, maxTrips)
    }

    fun setNotified(db: SQLiteDatabase, notified: Boolean) {
        KeyValueTable.put(db, DEVICE, NOTIFIED, notified)
    }

    fun setOnlineStatus(db: SQLiteDatabase, online: Boolean) {
        KeyValueTable.put(db, DEVICE, ONLINE, online)
    }

    fun setRegistered(db: SQLiteDatabase, registered: Boolean) {
        KeyValueTable.put(db, DEVICE, REGISTERED, registered)
    }

    fun setSound(db: SQLiteDatabase, deviceSound: Boolean) {
        KeyValueTable.put(db, DEVICE, SOUND, deviceSound)
    }

    /** Removes the device of that id from the paired devices of the stored device info. */
    fun removeDevice(db: SQLiteDatabase, id: String) {
        // With no stored device info there is nothing to change, and nothing is written.
        val info = info(db) ?: return
        // Drops every entry equal to the id. A null list stays null, and an id that is not present
        // leaves the list unchanged, but the info is saved again either way.
        info.pairedDevices = info.pairedDevices?.filter { it != id }?.toTypedArray()
        saveDeviceInfo(db, info)
    }

    /** Forgets the counters and flags that the device setters keep. */
    fun resetDevice(db: SQLiteDatabase) {
        // Removes exactly these seven rows. Server settings, profile values and the device info
        // stay.
        KeyValueTable.remove(db, DEVICE, RETRIES, LOGIN_ATTEMPTS, MAX_TRIPS, NOTIFIED, ONLINE, REGISTERED, SOUND)
    }

    /** Forgets the tokens: the device info's push token and auth key, and the token provider. */
    fun clearTokens(db: SQLiteDatabase) {
        // The push token and auth key are cleared only when device info exists. The token provider
        // row is removed in either case.
        info(db)?.let {
            it.pushToken = null
            it.authKey = null
            saveDeviceInfo(db, it)
        }
        KeyValueTable.remove(db, DEVICE, TOKEN_PROVIDER)
    }

    fun clearSession(db: SQLiteDatabase) {
        // Drops the device config together with the login attempts and the notified flag.
        KeyValueTable.remove(db, DEVICE, DEVICE_CONFIG, LOGIN_ATTEMPTS, NOTIFIED)
    }

    fun clearProfile(db: SQLiteDatabase) {
        // Removes the rows that savePhoneNumber, setUsername and saveCompanyInfo wrote, so
        // getCountryCode and getCompanyId lose their values as well.
        KeyValueTable.remove(db, DEVICE, USERNAME, PHONE_NUMBER, COUNTRY, COMPANY_INFO)
    }

    fun clearUserSession(db: SQLiteDatabase) {
        // Unlike clearSession, this leaves the login attempts and the notified flag in place.
        KeyValueTable.remove(db, DEVICE, USERNAME, DEVICE_CONFIG)
    }

    /**
     * With no stored device info, or with the field unset, the numeric getters return 0, the flag
     * getters return false, and the rest return null.
     */
    fun getAppVersionCode(db: SQLiteDatabase): Int = info(db)?.appVersionCode ?: 0
    fun getAuthKey(db: SQLiteDatabase): String? = info(db)?.authKey
    fun getBuildNumber(db: SQLiteDatabase): String? = info(db)?.buildNumber
    fun getDeviceCode(db: SQLiteDatabase): String? = info(db)?.deviceCode
    fun getDeviceDisplayName(db: SQLiteDatabase): String? = info(db)?.displayName
    fun getDeviceId(db: SQLiteDatabase): String? = info(db)?.deviceId
    fun getDeviceModel(db: SQLiteDatabase): String? = info(db)?.deviceModel
    fun getDeviceName(db: SQLiteDatabase): String? = info(db)?.deviceName
    fun getLastError(db: SQLiteDatabase): String? = info(db)?.lastError
    fun getOsVersion(db: SQLiteDatabase): String? = info(db)?.osVersion
    fun getPairedDevices(db: SQLiteDatabase): Array<String>? = info(db)?.pairedDevices
    fun getPushToken(db: SQLiteDatabase): String? = info(db)?.pushToken
    fun getRegion(db: SQLiteDatabase): String? = info(db)?.region
    fun getRemoteIds(db: SQLiteDatabase): Array<String>? = info(db)?.remoteIds
    fun getTime(db: SQLiteDatabase): Int = info(db)?.time ?: 0
    fun getTimeoutSeconds(db: SQLiteDatabase): Int = info(db)?.timeoutSeconds ?: 0
    fun getVersionCode(db: SQLiteDatabase): Int = info(db)?.versionCode ?: 0
    fun getVersionName(db: SQLiteDatabase): String? = info(db)?.versionName
    fun getZoneCodes(db: SQLiteDatabase): Array<String>? = info(db)?.zoneCodes
    fun isDebugMode(db: SQLiteDatabase): Boolean = info(db)?.isDebugMode == true
    fun isDeviceActivated(db: SQLiteDatabase): Boolean = info(db)?.isActivated == true
    fun isDeviceLocked(db: SQLiteDatabase): Boolean = info(db)?.isLocked == true
    fun isDeviceTrusted(db: SQLiteDatabase): Boolean = info(db)?.isTrusted == true
    fun isFirstLaunch(db: SQLiteDatabase): Boolean = info(db)?.isFirstLaunch == true
    fun isFirstRunDone(db: SQLiteDatabase): Boolean = info(db)?.isFirstRunDone == true
    fun isMost(db: SQLiteDatabase): Boolean = info(db)?.isMost == true
    fun isUpdateRequired(db: SQLiteDatabase): Boolean = info(db)?.isUpdateRequired == true
}
