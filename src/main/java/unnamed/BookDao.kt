/*
 * Reads and writes bookings and chat messages in an SQLCipher database. Each row holds the whole
 * object as Gson JSON, next to the columns the queries filter on. Full saves serialize a Book. The
 * small setters go through patchBook, which edits one property in the parsed JSON tree and writes
 * the tree back, so keys that Book lacks survive patches but are dropped by a later full save from
 * a Book. Messages are edited the same way through updateMessage.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.BOOK
import unnamed.AppDatabaseHelper.Companion.MESSAGE

/**
 * Bookings (table "book": the booking as Gson JSON, with the ids, status, time and sync flag the
 * queries look at) and their chat messages (table "message"). The booking setters write their value
 * into the stored JSON under the setter's name, so getBook returns it where Book has the field.
 */
object BookDao {
    /**
     * Shares KeyValueTable's Gson, so bookings are written and read with one configuration.
     */
    private val gson = KeyValueTable.gson

    fun saveBook(db: SQLiteDatabase, book: Book) {
        // Stored with no list tag, so saveBooks never clears this row; only the remove methods or
        // clearBooks do.
        insertBook(db, book, null)
    }

    fun saveBooks(db: SQLiteDatabase, items: List<Book>?, bookStatus: String?) {
        // Replaces a whole list: every row tagged with bookStatus is deleted first, then the new
        // items are inserted. A null items list just empties that list.
        db.execSQL("DELETE FROM $BOOK WHERE list = ?", arrayOf<Any?>(bookStatus))
        items?.forEach { insertBook(db, it, bookStatus) }
    }

    private fun insertBook(db: SQLiteDatabase, book: Book, list: String?) {
        // Read before the replace so the row keeps its timestamp; a booking not yet stored gets 0.
        val time = getBookTime(db, book.bookId ?: "")
        // synced is always written as 1, so a re-saved booking counts as synced again.
        db.execSQL("INSERT OR REPLACE INTO $BOOK (book_id, trip_id, group_id, status, time, synced, list, json) " +
                "VALUES (?, ?, ?, ?, ?, 1, ?, ?)",
                arrayOf<Any?>(book.bookId, book.tripId, book.groupId, book.status, time, list, gson.toJson(book)))
    }

    /** Replaces the stored booking of the same id; false when there was none. */
    fun updateBook(db: SQLiteDatabase, book: Book): Boolean {
        // The existence check goes through getBook and so parses the stored JSON. A null id is
        // looked up as the empty string.
        if (getBook(db, book.bookId) == null) return false
        // Leaves time, synced and the list tag as they were.
        db.execSQL("UPDATE $BOOK SET trip_id = ?, group_id = ?, status = ?, json = ? WHERE book_id = ?",
                arrayOf<Any?>(book.tripId, book.groupId, book.status, gson.toJson(book), book.bookId))
        return true
    }

    /**
     * firstOrNull gives null when no row matches.
     */
    fun getBook(db: SQLiteDatabase, bookId: String?): Book? =
            queryBooks(db, "SELECT json FROM $BOOK WHERE book_id = ?", arrayOf(bookId ?: "")).firstOrNull()

    /**
     * Rows come back in rowid order, as do the other list queries.
     */
    fun getAllBooks(db: SQLiteDatabase): List<Book>? = queryBooks(db, "SELECT json FROM $BOOK ORDER BY rowid", null)

    /**
     * Pages through the rows: for example, limit 20 and offset 40 give the third page of 20.
     */
    fun getBooks(db: SQLiteDatabase, limit: Int, offset: Int): List<Book>? =
            queryBooks(db, "SELECT json FROM $BOOK ORDER BY rowid LIMIT ? OFFSET ?", arrayOf(limit.toString(), offset.toString()))

    fun getGroupBooks(db: SQLiteDatabase, groupId: String): List<Book>? =
            queryBooks(db, "SELECT json FROM $BOOK WHERE group_id = ? ORDER BY rowid", arrayOf(groupId))

    fun getTripBooks(db: SQLiteDatabase, tripId: String): List<Book>? =
            queryBooks(db, "SELECT json FROM $BOOK WHERE trip_id = ? ORDER BY rowid", arrayOf(tripId))

    fun getTripBooksByStatus(db: SQLiteDatabase, tripId: String, status: Trip.TripStatus): List<Book>? =
            queryBooks(db, "SELECT json FROM $BOOK WHERE trip_id = ? AND status = ? ORDER BY rowid",
                    arrayOf(tripId, status.code.toString()))

    /**
     * Counts instead of loading rows; true on one or more matches.
     */
    fun hasBookInStatus(db: SQLiteDatabase, tripId: String, status: Int): Boolean =
            count(db, "SELECT COUNT(*) FROM $BOOK WHERE trip_id = ? AND status = ?", arrayOf(tripId, status.toString())) > 0

    fun getBooksCount(db: SQLiteDatabase): Int = count(db, "SELECT COUNT(*) FROM $BOOK", null)

    fun hasBooks(db: SQLiteDatabase): Boolean = getBooksCount(db) > 0

    fun hasUnsyncedBooks(db: SQLiteDatabase): Boolean = count(db, "SELECT COUNT(*) FROM $BOOK WHERE synced = 0", null) > 0

    /**
     * Returns 0 when the row is missing, the same value insertBook then writes for a new booking.
     */
    fun getBookTime(db: SQLiteDatabase, bookId: String): Long {
        db.rawQuery("SELECT time FROM $BOOK WHERE book_id = ?", arrayOf(bookId)).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        }
    }

    fun setBookTimestamp(db: SQLiteDatabase, bookId: String, time: Long) {
        db.execSQL("UPDATE $BOOK SET time = ? WHERE book_id = ?", arrayOf<Any?>(time, bookId))
    }

    fun setBookSynced(db: SQLiteDatabase, bookId: String, synced: Boolean) {
        // The flag is stored as 1 or 0, and hasUnsyncedBooks looks for 0.
        db.execSQL("UPDATE $BOOK SET synced = ? WHERE book_id = ?", arrayOf<Any?>(if (synced) 1 else 0, bookId))
    }

    fun setBookStatus(db: SQLiteDatabase, bookId: String, status: Int) {
        // The column is written first and then the JSON, so status queries and getBook agree.
        db.execSQL("UPDATE $BOOK SET status = ? WHERE book_id = ?", arrayOf<Any?>(status, bookId))
        patchBook(db, bookId) { it.addProperty("status", status) }
    }

    /** A given state becomes the booking's status; the reason is kept beside it. */
    fun updateBookState(db: SQLiteDatabase, bookId: String, state: Int?, reason: Int) {
        // A null state leaves the status untouched but still records the reason.
        if (state != null) {
            setBookStatus(db, bookId, state)
        }
        patchBook(db, bookId) { it.addProperty("reason", reason) }
    }

    fun saveBookNote(db: SQLiteDatabase, bookId: String, note: String) {
        patchBook(db, bookId) { it.addProperty("note", note) }
    }

    fun setBookPriority(db: SQLiteDatabase, bookId: String, priority: Int) {
        patchBook(db, bookId) { it.addProperty("priority", priority) }
    }

    fun setBookVisible(db: SQLiteDatabase, bookId: String, visible: Boolean) {
        patchBook(db, bookId) { it.addProperty("visible", visible) }
    }

    fun setBookAmount(db: SQLiteDatabase, bookId: String, amount: BookPayment?) {
        // toJsonTree(null) gives JsonNull, so a null amount is stored as JSON null under the key.
        patchBook(db, bookId) { it.add("amount", gson.toJsonTree(amount)) }
    }

    fun setBookDetail(db: SQLiteDatabase, bookId: String, detail: TripAddress?) {
        patchBook(db, bookId) { it.add("detail", gson.toJsonTree(detail)) }
    }

    fun setBookDetails(db: SQLiteDatabase, bookId: String, details: List<TripAddress>?) {
        patchBook(db, bookId) { it.add("details", gson.toJsonTree(details)) }
    }

    fun setBookIds(db: SQLiteDatabase, bookId: String, isId: Boolean, ids: List<String>?) {
        patchBook(db, bookId) {
            it.addProperty("isId", isId)
            it.add("ids", gson.toJsonTree(ids))
        }
    }

    fun setBookServices(db: SQLiteDatabase, bookId: String?, services: ArrayList<BookService>) {
        patchBook(db, bookId ?: "") { it.add("bookServices", gson.toJsonTree(services)) }
    }

    fun updateBookPrice(db: SQLiteDatabase, bookId: String, setPrice: Boolean, totalFare: Int?, hasEdit: Boolean) {
        patchBook(db, bookId) {
            it.addProperty("setPrice", setPrice)
            // A null totalFare is written as JSON null.
            it.addProperty("totalFare", totalFare)
            it.addProperty("hasEdit", hasEdit)
        }
    }

    fun updateBookRoute(db: SQLiteDatabase, bookId: String, isLocal: Boolean, saved: Boolean, locations: DoubleArray?) {
        patchBook(db, bookId) {
            it.addProperty("isLocalRoute", isLocal)
            it.addProperty("routeSaved", saved)
            it.add("routeLocations", gson.toJsonTree(locations))
        }
    }

    /**
     * Collects the ids first, then sets each booking's column and JSON status through
     * setBookStatus.
     */
    fun setGroupBookStatus(db: SQLiteDatabase, groupId: String, status: Int) {
        for (id in ids(db, "SELECT book_id FROM $BOOK WHERE group_id = ?", arrayOf(groupId))) {
            setBookStatus(db, id, status)
        }
    }

    /**
     * Only the JSON changes, because groupStatus has no column; tripStatus below works the same
     * way.
     */
    fun setGroupStatus(db: SQLiteDatabase, groupId: String, status: Int) {
        for (id in ids(db, "SELECT book_id FROM $BOOK WHERE group_id = ?", arrayOf(groupId))) {
            patchBook(db, id) { it.addProperty("groupStatus", status) }
        }
    }

    fun setTripStatus(db: SQLiteDatabase, tripId: String, status: Int) {
        for (id in ids(db, "SELECT book_id FROM $BOOK WHERE trip_id = ?", arrayOf(tripId))) {
            patchBook(db, id) { it.addProperty("tripStatus", status) }
        }
    }

    fun removeBook(db: SQLiteDatabase, bookId: String) {
        db.execSQL("DELETE FROM $BOOK WHERE book_id = ?", arrayOf<Any?>(bookId))
    }

    fun removeGroup(db: SQLiteDatabase, groupId: String) {
        db.execSQL("DELETE FROM $BOOK WHERE group_id = ?", arrayOf<Any?>(groupId))
    }

    fun removeTrip(db: SQLiteDatabase, tripId: String) {
        db.execSQL("DELETE FROM $BOOK WHERE trip_id = ?", arrayOf<Any?>(tripId))
    }

    fun clearBooks(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM $BOOK")
    }

    // Chat messages

    fun saveMessage(db: SQLiteDatabase, message: ChatMessage, bookId: String) {
        // Tags the caller's message object with bookId before serializing it, so the JSON and the
        // book_id column agree.
        message.bookId = bookId
        db.execSQL("INSERT OR REPLACE INTO $MESSAGE (id, book_id, json) VALUES (?, ?, ?)",
                arrayOf<Any?>(message.id, bookId, gson.toJson(message)))
    }

    fun addMessage(db: SQLiteDatabase, message: ChatMessage, bookId: String) {
        saveMessage(db, message, bookId)
    }

    /** Each message goes under the booking it names. */
    fun saveChatMessages(db: SQLiteDatabase, messages: List<ChatMessage>) {
        for (message in messages) {
            saveMessage(db, message, message.bookId ?: "")
        }
    }

    /**
     * The result is never null despite the type: with no messages it is an empty list.
     */
    fun getBookMessages(db: SQLiteDatabase, bookId: String): ArrayList<ChatMessage>? {
        val messages = ArrayList<ChatMessage>()
        db.rawQuery("SELECT json FROM $MESSAGE WHERE book_id = ? ORDER BY rowid", arrayOf(bookId)).use { cursor ->
            while (cursor.moveToNext()) {
                messages.add(gson.fromJson(cursor.getString(0), ChatMessage::class.java))
            }
        }
        return messages
    }

    fun setMessageStatus(db: SQLiteDatabase, messageId: String, status: Int) {
        updateMessage(db, messageId) { it.status = status }
    }

    fun setMessageState(db: SQLiteDatabase, messageId: String, status: Int) {
        updateMessage(db, messageId) { it.state = status }
    }

    fun saveTranslatedMessage(db: SQLiteDatabase, messageId: String, translatedMessage: TranslatedMessage) {
        updateMessage(db, messageId) { it.translatedMessage = translatedMessage }
    }

    fun clearMessages(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM $MESSAGE")
    }

    private fun updateMessage(db: SQLiteDatabase, messageId: String, block: (ChatMessage) -> Unit) {
        // A message id that is not found ends here without writing anything.
        val message = db.rawQuery("SELECT json FROM $MESSAGE WHERE id = ?", arrayOf(messageId)).use { cursor ->
            if (cursor.moveToFirst()) gson.fromJson(cursor.getString(0), ChatMessage::class.java) else null
        } ?: return
        block(message)
        // Writes the whole re-serialized message back and leaves book_id untouched.
        db.execSQL("UPDATE $MESSAGE SET json = ? WHERE id = ?", arrayOf<Any?>(gson.toJson(message), messageId))
    }

    // Shared queries

    private fun patchBook(db: SQLiteDatabase, bookId: String, block: (JsonObject) -> Unit) {
        // With no row for bookId there is no change and no error.
        val json = db.rawQuery("SELECT json FROM $BOOK WHERE book_id = ?", arrayOf(bookId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: return
        // Edits the parsed tree rather than a Book, so keys that Book does not declare are kept.
        val book = JsonParser.parseString(json).asJsonObject
        block(book)
        db.execSQL("UPDATE $BOOK SET json = ? WHERE book_id = ?", arrayOf<Any?>(book.toString(), bookId))
    }

    private fun queryBooks(db: SQLiteDatabase, sql: String, args: Array<String>?): List<Book> =
            KeyValueTable.rows(db, sql, args, Book::class.java)

    /**
     * Reads the first column of each row as a string, in query order.
     */
    private fun ids(db: SQLiteDatabase, sql: String, args: Array<String>): List<String> {
        val ids = ArrayList<String>()
        db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getString(0))
        }
        return ids
    }

    private fun count(db: SQLiteDatabase, sql: String, args: Array<String>?): Int = KeyValueTable.count(db, sql, args)
}
