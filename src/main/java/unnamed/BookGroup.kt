/*
 * Holds only a group id; GroupBookingDetailResponse is another name for it.
 */
package unnamed

import java.io.Serializable

/**
 * A group of bookings; the store keeps one per group id.
 */
class BookGroup : Serializable {
    var groupId: String? = null
}

typealias GroupBookingDetailResponse = BookGroup
