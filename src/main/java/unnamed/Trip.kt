/*
 * A trip record with a nullable id and status, stored as JSON.
 */
package unnamed

import java.io.Serializable

/**
 * A trip (one or more bookings driven together); the store keeps it by id.
 */
class Trip : Serializable {
    var tripId: String? = null
    var status: TripStatus? = null

    /** A trip's status; code is the booking status its bookings carry in that state. */
    enum class TripStatus(val code: Int) {
        /**
         * Gson stores an enum by its constant name, so renaming a constant breaks stored trips,
         * while a code can change freely.
         */
        PENDING(0), STARTED(1), COMPLETED(2), CANCELED(3)
    }
}
