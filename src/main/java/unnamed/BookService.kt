package unnamed

import java.io.Serializable

/**
 * A service added to a booking, kept with the booking.
 */
class BookService : Serializable

