package unnamed

/**
 * Posted on the EventBus when the driver accepted a reservation from the marketplace.
 */
class ReservationAcceptedEvent(val book: Book)
