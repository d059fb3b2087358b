package unnamed

import java.io.Serializable

/**
 * The driver's working schedule, kept with the driver's profile.
 */
class Schedule : Serializable

