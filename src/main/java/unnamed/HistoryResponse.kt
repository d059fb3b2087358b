package unnamed

/** The answer to /api/v1/report/inbox-notification; Kotlin code names it InboxUnreadResponse. */
class HistoryResponse

typealias InboxUnreadResponse = HistoryResponse
