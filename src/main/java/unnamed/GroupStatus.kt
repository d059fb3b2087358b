/*
 * Declares an empty answer class, with IntercityNotificationResponse as its alias.
 */
package unnamed

/** The answer to the intercity notification requests (/api/v3/intercity/notifications, /route-notifications). */
class GroupStatus

typealias IntercityNotificationResponse = GroupStatus
