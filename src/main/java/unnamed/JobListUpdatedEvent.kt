package unnamed

/**
 * Posted on the EventBus when the driver's job list changed and should be loaded again.
 */
class JobListUpdatedEvent
