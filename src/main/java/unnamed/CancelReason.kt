/*
 * Has no fields; FleetMessage is an alias, so both names mean one type.
 */
package unnamed

import java.io.Serializable

/**
 * A fleet message (cancel reason) from the stored fleet settings.
 */
class CancelReason : Serializable

typealias FleetMessage = CancelReason
