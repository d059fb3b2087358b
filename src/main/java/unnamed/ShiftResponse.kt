package unnamed

/** The answer to /api/v3/booking/get_info. */
class ShiftResponse
