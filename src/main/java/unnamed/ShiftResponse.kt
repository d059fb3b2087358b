package unnamed

/** The answer to /api/v3/booking/get_info; Kotlin code names it so0. */
class ShiftResponse

typealias so0 = ShiftResponse
