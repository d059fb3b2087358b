package unnamed

import java.io.Serializable

/**
 * The fleet's payment method as the stored fleet settings carry it.
 */
class FleetInfo : Serializable

