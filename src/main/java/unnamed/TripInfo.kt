package unnamed

import java.io.Serializable

/**
 * The state of the current request: the booking it is for and the driver's rejection.
 */
class TripInfo : Serializable {
    var bookId: String? = null
    var driverReject: String? = null
}

typealias RequestState = TripInfo
