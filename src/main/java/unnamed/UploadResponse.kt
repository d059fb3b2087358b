package unnamed

/** The answer to the arrive_booking and noShowCountDown socket requests; Kotlin code names it ArriveBookingResponse. */
class UploadResponse

typealias ArriveBookingResponse = UploadResponse
