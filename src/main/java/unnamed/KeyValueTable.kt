/*
 * Keeps one Gson-encoded value per key in any table with k and v columns, plus generic readers
 * that decode the first column of each row a query returns. put with null deletes the row, so get
 * returns null both for a key never written and for one removed. update chains get, the caller's
 * change and put, so each call reads and writes back the whole value.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import net.sqlcipher.database.SQLiteDatabase

/**
 * Values kept one per key in a two-column table (k, v) of AppDatabaseHelper, each as Gson JSON.
 * A null value removes the key. Also the reads that the row tables (books, trips, groups) share.
 */
object KeyValueTable {
    /**
     * GroupBookingDao and LocationDao use it as well, so one Gson setup encodes and decodes every
     * table.
     */
    val gson = Gson()

    fun put(db: SQLiteDatabase, table: String, key: String, value: Any?) {
        if (value == null) {
            remove(db, table, key)
        } else {
            db.execSQL("INSERT OR REPLACE INTO $table (k, v) VALUES (?, ?)", arrayOf<Any?>(key, gson.toJson(value)))
        }
    }

    fun <T> get(db: SQLiteDatabase, table: String, key: String, type: Type): T? {
        db.rawQuery("SELECT v FROM $table WHERE k = ?", arrayOf(key)).use { cursor ->
            if (!cursor.moveToFirst() || cursor.isNull(0)) return null
            return gson.fromJson<T>(cursor.getString(0), type)
        }
    }

    /**
     * The TypeToken keeps generic arguments, so get<List<String>> decodes a list of strings and
     * not raw maps.
     */
    inline fun <reified T> get(db: SQLiteDatabase, table: String, key: String): T? =
            get(db, table, key, object : TypeToken<T>() {}.type)

    /** Reads the value under key (or a new one), lets block change it and stores it back. */
    inline fun <reified T : Any> update(db: SQLiteDatabase, table: String, key: String, create: () -> T, block: (T) -> Unit) {
        // A missing or null value starts from create(). block returns nothing, so its changes must
        // be made to the object in place.
        val value = get<T>(db, table, key) ?: create()
        block(value)
        put(db, table, key, value)
    }

    /**
     * Each key is deleted with its own statement; a key that is not present is skipped without
     * error.
     */
    fun remove(db: SQLiteDatabase, table: String, vararg keys: String) {
        for (key in keys) {
            db.execSQL("DELETE FROM $table WHERE k = ?", arrayOf<Any?>(key))
        }
    }

    fun clear(db: SQLiteDatabase, table: String) {
        db.execSQL("DELETE FROM $table")
    }

    /** The first column of each row that sql selects, read from Gson JSON as cls. */
    fun <T> rows(db: SQLiteDatabase, sql: String, args: Array<String>?, cls: Class<T>): List<T> {
        val rows = ArrayList<T>()
        db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) rows.add(gson.fromJson(cursor.getString(0), cls))
        }
        return rows
    }

    /** The number that a COUNT query selects. */
    fun count(db: SQLiteDatabase, sql: String, args: Array<String>?): Int {
        db.rawQuery(sql, args).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }
}
