/*
 * Serializable with no fields; BookAmount is simply another name for it.
 */
package unnamed

import java.io.Serializable

/**
 * The amounts of a booking, kept with the booking.
 */
class BookPayment : Serializable

typealias BookAmount = BookPayment
