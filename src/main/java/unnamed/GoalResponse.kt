package unnamed

/** The answer to /api/v1/report/get-inbox-app; Kotlin code names it InboxResponse. */
class GoalResponse

typealias InboxResponse = GoalResponse
