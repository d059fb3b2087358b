/*
 * Stores each Receipt as Gson JSON in the receipt table next to its book_id, and reads, deletes or
 * wipes rows by that id. Every method works on a database the caller opens and passes in.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.RECEIPT

/** Receipts, one per booking id (table "receipt"). */
object ReceiptDao {
    private val gson = KeyValueTable.gson

    fun saveReceipt(db: SQLiteDatabase, receipt: Receipt) {
        db.execSQL("INSERT OR REPLACE INTO $RECEIPT (book_id, json) VALUES (?, ?)", arrayOf<Any?>(receipt.bookId, gson.toJson(receipt)))
    }

    fun getReceipt(db: SQLiteDatabase, bookId: String): Receipt? {
        // The use block closes the cursor even though return leaves it early. Only the first
        // matching row is decoded, and no row gives null.
        db.rawQuery("SELECT json FROM $RECEIPT WHERE book_id = ?", arrayOf(bookId)).use { cursor ->
            return if (cursor.moveToFirst()) gson.fromJson(cursor.getString(0), Receipt::class.java) else null
        }
    }

    fun removeReceipt(db: SQLiteDatabase, bookId: String) {
        db.execSQL("DELETE FROM $RECEIPT WHERE book_id = ?", arrayOf<Any?>(bookId))
    }

    fun clearReceipts(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM $RECEIPT")
    }
}
