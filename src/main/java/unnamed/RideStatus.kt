package unnamed

/** The answer to one entry of the getListQueue socket request; Kotlin code names it QueueItem. */
class RideStatus

typealias QueueItem = RideStatus
