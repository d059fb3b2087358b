package unnamed

/** The answer to /api/manifest/start; Kotlin code names it StartGroupBookingsResponse. */
class EligibilityResponse

typealias StartGroupBookingsResponse = EligibilityResponse
