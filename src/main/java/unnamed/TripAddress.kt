package unnamed

import java.io.Serializable

/**
 * An address detail of a booking, kept with the booking.
 */
class TripAddress : Serializable

