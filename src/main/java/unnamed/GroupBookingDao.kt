/*
 * Stores each BookGroup as Gson JSON next to its group id and reads groups back decoded, in rowid
 * order for paging and newest first for the single read. Every method works on the open database
 * the caller passes in and runs at once, with no transaction of its own.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.GROUP_BOOKING

/** Group bookings, one per group id (table "group_booking"), in the order they were saved. */
object GroupBookingDao {
    private val gson = KeyValueTable.gson

    /**
     * A null list saves nothing.
     */
    fun saveBookingDetails(db: SQLiteDatabase, details: List<BookGroup>?) {
        details?.forEach {
            db.execSQL("INSERT OR REPLACE INTO $GROUP_BOOKING (group_id, json) VALUES (?, ?)", arrayOf<Any?>(it.groupId, gson.toJson(it)))
        }
    }

    /** The group saved last. */
    fun getBookingDetail(db: SQLiteDatabase): BookGroup? =
            query(db, "SELECT json FROM $GROUP_BOOKING ORDER BY rowid DESC LIMIT 1", null).firstOrNull()

    /**
     * Limit and offset are bound as text; with limit 10 and offset 20 the result is the 21st to
     * 30th groups in rowid order.
     */
    fun getBookingDetails(db: SQLiteDatabase, limit: Int, offset: Int): List<BookGroup>? =
            query(db, "SELECT json FROM $GROUP_BOOKING ORDER BY rowid LIMIT ? OFFSET ?", arrayOf(limit.toString(), offset.toString()))

    fun getGroupDetailCount(db: SQLiteDatabase): Int = KeyValueTable.count(db, "SELECT COUNT(*) FROM $GROUP_BOOKING", null)

    fun removeGroupBooking(db: SQLiteDatabase, groupId: String) {
        db.execSQL("DELETE FROM $GROUP_BOOKING WHERE group_id = ?", arrayOf<Any?>(groupId))
    }

    fun clearBookingDetails(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM $GROUP_BOOKING")
    }

    fun clearBookingsCache(db: SQLiteDatabase) {
        clearBookingDetails(db)
    }

    /**
     * All reads go through the shared row reader, so every group is decoded with the same Gson
     * instance.
     */
    private fun query(db: SQLiteDatabase, sql: String, args: Array<String>?): List<BookGroup> =
            KeyValueTable.rows(db, sql, args, BookGroup::class.java)
}
