/*
 * A serializable holder for the vehicle's incoming-jobs switch, also named VehicleOperation.
 */
package unnamed

import java.io.Serializable

/**
 * The vehicle's operation settings; incomingJobs turns incoming requests on or off.
 */
class StatusSetting : Serializable {
    var incomingJobs: Boolean? = null
}

typealias VehicleOperation = StatusSetting
