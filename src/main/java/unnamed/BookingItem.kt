/*
 * A class without fields; LicensePlate is an alias for it.
 */
package unnamed

/** The answer to one car of the getCars socket request. */
class BookingItem

typealias LicensePlate = BookingItem
