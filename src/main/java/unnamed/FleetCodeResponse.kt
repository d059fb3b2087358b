package unnamed

/** The answer to /api/v1/object/InboxContent/{id}; Kotlin code names it InboxDetailResponse. */
class FleetCodeResponse

typealias InboxDetailResponse = FleetCodeResponse
