/*
 * Declares an empty answer class, with InboxUnreadResponse as its alias.
 */
package unnamed

/** The answer to /api/v1/report/inbox-notification. */
class HistoryResponse

typealias InboxUnreadResponse = HistoryResponse
