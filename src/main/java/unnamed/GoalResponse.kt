/*
 * Declares an empty answer class, with InboxResponse as another name for it.
 */
package unnamed

/** The answer to /api/v1/report/get-inbox-app. */
class GoalResponse

typealias InboxResponse = GoalResponse
