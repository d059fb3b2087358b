/*
 * Declares no fields; DriverBalanceResponse is only another name for it.
 */
package unnamed

/** The answer to the checkDriverBalance request. */
class BookingTrips

typealias DriverBalanceResponse = BookingTrips
