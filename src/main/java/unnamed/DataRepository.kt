/*
 * Declares the booking, trip, message and settings operations that both implementations share,
 * without any database handle in the signatures. BookDao's methods of the same names take the
 * database as a parameter instead. Implementors therefore hold their own storage and pass it
 * along.
 */
package unnamed

/**
 * The members that the store (SqlPersistentStore) and the facade (DataRepositoryImpl) both offer,
 * under the store's names: the facade forwards each of them to the store.
 */
interface DataRepository {
    fun saveBookNote(bookId: String, note: String)
    fun saveUserStatus(status: String)
    fun getDriverInfo(): UserInfo?
    fun setVehicleOnline(isOnline: Boolean)
    fun getFleetName(): String?
    fun getAllBooks(): List<Book>?
    fun updateBookState(bookId: String, state: Int?, reason: Int)
    fun clearUser()
    fun saveReceipt(receipt: Receipt)
    fun removeGroupBooking(groupId: String)
    fun updateRequestState(reset: Boolean, bookId: String?, driverReject: String?)
    fun setIncomingRequest(isRegister: Boolean, incomingRequest: Int)
    fun getRvsCount(): Int
    fun deleteTrip(tripId: String)
    fun saveTrip(trip: Trip)
    fun isBiddingEnabled(): Boolean
    fun getDeviceKey(): String?
    fun getTripBooksByStatus(tripId: String, status: Trip.TripStatus): List<Book>?
    fun setBookPriority(bookId: String, priority: Int)
    fun hasBookInStatus(tripId: String, status: Int): Boolean
    fun getDistanceUnit(): Int
    fun setRvsReady(isReady: Boolean)
    fun saveBook(book: Book)
    fun setGroupBookStatus(groupId: String, status: Int)
    fun getTime(): Int
    fun getTripById(id: String): Trip?
    fun setVehicleCount(count: Int)
    fun getFleetId(): String?
    fun removeBook(bookId: String)
    fun isDispatchEnabled(): Boolean
    fun addMessage(message: ChatMessage, bookId: String)
    /**
     * Takes a nullable id, matching BookDao.getBook.
     */
    fun getBook(bookId: String?): Book?
    fun getDecimalPlaces(): Int
    fun getMaxPassengers(): Int
    fun getCurrencySymbol(): String?
    fun updateTrip(it: Trip)
    fun isChannelEnabled(channel: String?): Boolean
    fun setRequestState(state: RequestState?)
    fun isMapEnabled(): Boolean
    /**
     * Same contract as BookDao.updateBook: false when no booking with that id is stored.
     */
    fun updateBook(book: Book): Boolean
}
