package unnamed

/** The answer to one car of the getCars socket request; Kotlin code names it LicensePlate. */
class BookingItem

typealias LicensePlate = BookingItem
