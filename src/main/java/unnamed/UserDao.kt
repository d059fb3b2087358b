/*
 * Keeps the signed-in driver as key-value entries in the user table: the DriverInfo under one key,
 * and documents and currencies under others. Each profile setter passes a change to
 * KeyValueTable.update, with a new DriverInfo as the fallback, and writes the result back. Fields
 * a setter does not touch keep their stored values. Every getter reads the whole DriverInfo afresh
 * and returns null, 0 or false when none is stored. clearUser hands the whole user table to
 * KeyValueTable.clear, so documents and currencies go along with the driver.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.USER

/**
 * The signed-in driver (table "user_info"): the driver info, which the profile setters update, and
 * beside it the driver's documents and currencies.
 */
object UserDao {
    /**
     * Entry keys inside the user table. readDriverInfo looks up the same driverInfo key in an
     * earlier database file.
     */
    private const val DRIVER_INFO = "driverInfo"
    private const val DOCUMENTS = "documents"
    private const val CURRENCY = "currency"
    private const val CURRENCIES = "currencies"

    fun saveDriverInfo(db: SQLiteDatabase, driverInfo: DriverInfo) {
        KeyValueTable.put(db, USER, DRIVER_INFO, driverInfo)
    }

    fun getDriverInfo(db: SQLiteDatabase): DriverInfo? = KeyValueTable.get(db, USER, DRIVER_INFO)

    /** The driver info of a database file of an earlier version (OldAppDatabaseHelper). */
    fun readDriverInfo(db: android.database.sqlite.SQLiteDatabase): DriverInfo? {
        // Uses the plain Android SQLite type rather than sqlcipher and queries the k and v columns
        // directly. use closes the cursor on every return path.
        db.rawQuery("SELECT v FROM $USER WHERE k = ?", arrayOf(DRIVER_INFO)).use { cursor ->
            if (!cursor.moveToFirst() || cursor.isNull(0)) return null
            // Decodes with the same Gson as the current store. No row or a null value returns null
            // before this line.
            return KeyValueTable.gson.fromJson(cursor.getString(0), DriverInfo::class.java)
        }
    }

    fun clearUser(db: SQLiteDatabase) {
        KeyValueTable.clear(db, USER)
    }

    /**
     * Every setter below goes through this one read-change-write. DriverInfo() is the starting
     * value when no driver is stored.
     */
    private fun update(db: SQLiteDatabase, block: (DriverInfo) -> Unit) {
        KeyValueTable.update(db, USER, DRIVER_INFO, { DriverInfo() }, block)
    }

    fun saveUserStatus(db: SQLiteDatabase, status: String) = update(db) { it.status = status }

    fun saveAvatar(db: SQLiteDatabase, avatar: String) = update(db) { it.avatar = avatar }

    fun saveEmail(db: SQLiteDatabase, email: String) = update(db) { it.email = email }

    fun setLanguage(db: SQLiteDatabase, language: String) = update(db) { it.language = language }

    fun setPassword(db: SQLiteDatabase, password: String) = update(db) { it.password = password }

    /**
     * A null count is written as null, not skipped.
     */
    fun setVerifyCount(db: SQLiteDatabase, count: Int?) = update(db) { it.verifyCount = count }

    fun saveUserAddress(db: SQLiteDatabase, phone: String?, state: String?, city: String?, address: String?,
                        email: String?, referralCode: String?) = update(db) {
        // All six fields are overwritten, so a null argument clears the stored value rather than
        // keeping it.
        it.phone = phone
        it.state = state
        it.city = city
        it.address = address
        it.email = email
        it.referralCode = referralCode
    }

    fun saveUserProfile(db: SQLiteDatabase, username: String?, code: String?, email: String?, phone: String?,
                        schedule: Schedule?, lang: String?, country: String?, isEditingZone: Boolean?,
                        enableNotification: Boolean?, avatar: String?) = update(db) {
        // Overwrites all ten fields, nulls included. Passing a null avatar, for example, clears
        // the stored one.
        it.username = username
        it.code = code
        it.email = email
        it.phone = phone
        it.schedule = schedule
        it.language = lang
        it.country = country
        it.isEditingZone = isEditingZone
        it.enableNotification = enableNotification
        it.avatar = avatar
    }

    fun saveDocuments(db: SQLiteDatabase, documents: List<Document>?) {
        // Stored under its own key, so saving documents leaves the driver info untouched.
        KeyValueTable.put(db, USER, DOCUMENTS, documents)
    }

    fun getDocuments(db: SQLiteDatabase): List<Document>? = KeyValueTable.get(db, USER, DOCUMENTS)

    fun saveCurrency(db: SQLiteDatabase, currency: Currency) {
        KeyValueTable.put(db, USER, CURRENCY, currency)
    }

    fun getSelectedCurrency(db: SQLiteDatabase): Currency? = KeyValueTable.get(db, USER, CURRENCY)

    fun saveCurrencyList(db: SQLiteDatabase, currencies: List<Currency>?) {
        KeyValueTable.put(db, USER, CURRENCIES, currencies)
    }

    /**
     * Reads the list that saveCurrencyList writes under the currencies key.
     */
    fun getFleetList(db: SQLiteDatabase): List<Currency>? = KeyValueTable.get(db, USER, CURRENCIES)

    /** Identifies the signed-in user; the store's per-user preference keys end with it. */
    fun getUserKey(db: SQLiteDatabase): String? = getDriverInfo(db)?.userId
    /**
     * Gives the same userId that getUserKey gives.
     */
    fun getUserId(db: SQLiteDatabase): String? = getDriverInfo(db)?.userId
    fun getDisplayName(db: SQLiteDatabase): String? = getDriverInfo(db)?.displayName
    fun getDriverStatus(db: SQLiteDatabase): DeviceInfo? = getDriverInfo(db)?.driverStatus
    /**
     * Falls back to the device store's fleet code when there is no driver info or the driver info
     * has no fleet code.
     */
    fun getFleetCode(db: SQLiteDatabase): String? = getDriverInfo(db)?.fleetCode ?: DeviceDao.getFleetCode(db)
    fun getUserAttributes(db: SQLiteDatabase): HashMap<String, String>? = getDriverInfo(db)?.attributes
    fun getUserCode(db: SQLiteDatabase): String? = getDriverInfo(db)?.code
    fun getUserName(db: SQLiteDatabase): String? = getDriverInfo(db)?.username
    fun getUserPhone(db: SQLiteDatabase): String? = getDriverInfo(db)?.phone
    fun getUserSuffix(db: SQLiteDatabase): String? = getDriverInfo(db)?.suffix
    /**
     * 0 when no driver is stored or the stored version is null.
     */
    fun getUserVersion(db: SQLiteDatabase): Int = getDriverInfo(db)?.version ?: 0
    /**
     * Comparing with true makes a missing driver read as false.
     */
    fun isUserActive(db: SQLiteDatabase): Boolean = getDriverInfo(db)?.isActive == true
    fun isUserVerified(db: SQLiteDatabase): Boolean = getDriverInfo(db)?.isVerified == true
}
