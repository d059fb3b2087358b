package unnamed

import java.io.Serializable

/**
 * A currency of the driver's fleet.
 */
class Currency : Serializable

