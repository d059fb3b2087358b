package unnamed

/** The answer to /api/v2/resetPassword; Kotlin code names it ResetPasswordResponse. */
class AvailabilityResponse

typealias ResetPasswordResponse = AvailabilityResponse
