/*
 * Keeps two encoded points per book id, the saved point and the last point, in separate columns of
 * one row. Each save first makes sure the row exists and then updates only its own column, so
 * saving one point never clears the other. Reads decode the column back into a BookDetail, or
 * return null when the row or the column is empty.
 */
package unnamed

import android.location.Location
import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.LOCATION

/**
 * Locations kept per booking (table "location"): the location saved for it and the last one. The
 * state a location is saved with names the booking it belongs to.
 */
object LocationDao {
    private val gson = KeyValueTable.gson

    /**
     * Copies the position, the fix time and the state into a new BookDetail for encoding.
     */
    private fun point(location: Location, state: String?) = BookDetail().apply {
        latitude = location.latitude
        longitude = location.longitude
        time = location.time
        this.state = state
    }

    fun saveLocation(db: SQLiteDatabase, location: Location, state: String?) {
        // Every null state maps to the same row, so they all share one saved point.
        val bookId = state ?: ""
        db.execSQL("INSERT OR IGNORE INTO $LOCATION (book_id) VALUES (?)", arrayOf<Any?>(bookId))
        db.execSQL("UPDATE $LOCATION SET point = ? WHERE book_id = ?", arrayOf<Any?>(gson.toJson(point(location, state)), bookId))
    }

    fun saveLastLocation(db: SQLiteDatabase, location: Location, state: String?) {
        val bookId = state ?: ""
        db.execSQL("INSERT OR IGNORE INTO $LOCATION (book_id) VALUES (?)", arrayOf<Any?>(bookId))
        db.execSQL("UPDATE $LOCATION SET last_point = ? WHERE book_id = ?",
                arrayOf<Any?>(gson.toJson(point(location, state)), bookId))
    }

    /** Saves the location for each of the jobs whose id is in ids. */
    fun saveJobLocations(db: SQLiteDatabase, ids: ArrayList<String>, jobs: List<Book>, location: Location?) {
        // With no location nothing is saved, even for jobs whose ids match.
        if (location == null) return
        for (job in jobs) {
            // Jobs without a book id are skipped.
            val bookId = job.bookId ?: continue
            if (bookId in ids) saveLocation(db, location, bookId)
        }
    }

    fun getLocation(db: SQLiteDatabase, bookId: String): BookDetail? = read(db, "point", bookId)

    fun getLastLocation(db: SQLiteDatabase, bookId: String): BookDetail? = read(db, "last_point", bookId)

    fun removeLocation(db: SQLiteDatabase, bookId: String) {
        db.execSQL("DELETE FROM $LOCATION WHERE book_id = ?", arrayOf<Any?>(bookId))
    }

    private fun read(db: SQLiteDatabase, column: String, bookId: String): BookDetail? {
        db.rawQuery("SELECT $column FROM $LOCATION WHERE book_id = ?", arrayOf(bookId)).use { cursor ->
            if (!cursor.moveToFirst() || cursor.isNull(0)) return null
            return gson.fromJson(cursor.getString(0), BookDetail::class.java)
        }
    }
}
