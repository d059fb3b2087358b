package unnamed

/** The answer to /api/v3/marketplace/get_bookings. */
class VehicleResponse
