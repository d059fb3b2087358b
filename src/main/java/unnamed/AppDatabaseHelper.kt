/*
 * Opens one SQLCipher database and caches its writable handle, so every DAO shares the same
 * connection. onCreate makes six two-column key/value tables and six tables of JSON rows keyed by
 * id. clearDatabase deletes rows but keeps the schema, while reset closes the handle so the next
 * getDatabase reopens the file.
 */
package unnamed

import android.content.Context
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * The app's encrypted database. Its tables are created on first open; the DAOs read and write
 * them through the handle that getDatabase() gives.
 */
class AppDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private var database: SQLiteDatabase? = null

    init {
        // SQLCipher's native libraries must be loaded before any database call, so this runs at
        // construction.
        SQLiteDatabase.loadLibs(context)
    }

    @Synchronized
    fun getDatabase(): SQLiteDatabase {
        // Synchronized so two threads cannot open the file twice. The first call opens and caches
        // the handle, and later calls reuse it.
        return database ?: getWritableDatabase(PASSWORD).also { database = it }
    }

    /** Closes the open handle; the next getDatabase() opens the file again. */
    @Synchronized
    fun reset() {
        close()
        // Clearing the cache after close() makes getDatabase open a fresh handle instead of
        // returning the closed one.
        database = null
    }

    /** Empties every table. */
    fun clearDatabase(db: SQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DELETE FROM $table")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        for (table in KEY_VALUE_TABLES) {
            db.execSQL("CREATE TABLE $table (k TEXT PRIMARY KEY, v TEXT)")
        }
        // Each book row keeps the full object in json, with lookup columns beside it; time
        // defaults to 0 and synced to 1.
        db.execSQL("CREATE TABLE $BOOK (book_id TEXT PRIMARY KEY, trip_id TEXT, group_id TEXT, status INTEGER, " +
                "time INTEGER NOT NULL DEFAULT 0, synced INTEGER NOT NULL DEFAULT 1, list TEXT, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $MESSAGE (id TEXT PRIMARY KEY, book_id TEXT, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $RECEIPT (book_id TEXT PRIMARY KEY, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $TRIP (trip_id TEXT PRIMARY KEY, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $GROUP_BOOKING (group_id TEXT PRIMARY KEY, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE $LOCATION (book_id TEXT PRIMARY KEY, point TEXT, last_point TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DATABASE_NAME = "QUpDriver.db"
        const val DATABASE_VERSION = 1
        private const val PASSWORD = "QUpDriver"

        const val USER = "user_info"
        const val DEVICE = "device"
        const val SETTING = "setting"
        const val VEHICLE = "vehicle"
        const val RVS = "rvs"
        const val ROUTE = "route"
        const val BOOK = "book"
        const val MESSAGE = "message"
        const val RECEIPT = "receipt"
        const val TRIP = "trip"
        const val GROUP_BOOKING = "group_booking"
        const val LOCATION = "location"

        val KEY_VALUE_TABLES = arrayOf(USER, DEVICE, SETTING, VEHICLE, RVS, ROUTE)
        /**
         * TABLES is built from both groups so clearDatabase covers every created table; a new
         * table must join one of these arrays and onCreate.
         */
        val TABLES = KEY_VALUE_TABLES + arrayOf(BOOK, MESSAGE, RECEIPT, TRIP, GROUP_BOOKING, LOCATION)
    }
}
