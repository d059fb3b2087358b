package unnamed

/** The answer to /api/v3/marketplace/get_bookings; Kotlin code names it vo0. */
class VehicleResponse

typealias vo0 = VehicleResponse
