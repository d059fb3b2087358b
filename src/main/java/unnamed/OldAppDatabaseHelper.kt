/*
 * Opens the legacy file through SQLiteOpenHelper at a fixed version 1.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database file "QUp.db" of earlier versions, opened unencrypted only to carry its driver info
 * (UserDao.readDriverInfo) into the current database.
 */
class OldAppDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "QUp.db", null, 1) {

    /**
     * Runs only when the file does not exist yet; it creates an empty key/value table, so reads
     * find no rows.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${AppDatabaseHelper.USER} (k TEXT PRIMARY KEY, v TEXT)")
    }

    /**
     * The version never changes from 1, so nothing here runs.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
