/*
 * Opens the old device database through SQLiteOpenHelper and reads the first fleet code stored in
 * it. A new file gets a table with one column.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The device database "device.db" of earlier versions, read once to carry the fleet code into the
 * current database.
 */
class LegacyDeviceDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "device.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (fleet_code TEXT)")
    }

    /**
     * The version is fixed at 1, so there is no schema step to run here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val TABLE = "device"

        /** The stored fleet code, or "" when the file holds none. */
        fun readFleetCode(db: SQLiteDatabase): String {
            // LIMIT 1 without ORDER BY takes whichever row SQLite returns first when there are
            // several.
            db.rawQuery("SELECT fleet_code FROM $TABLE LIMIT 1", null).use { cursor ->
                return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else ""
            }
        }
    }
}
