/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to the leaveQueue socket request; Kotlin code names it LeaveQueueResponse. */
class QueueStatus

typealias LeaveQueueResponse = QueueStatus
