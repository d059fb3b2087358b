/*
 * A serializable point holding latitude, longitude, time and a saved state; LocationPoint names
 * the same class.
 */
package unnamed

import java.io.Serializable

/**
 * A location point kept for a booking (or the route): where, when, and the state it was saved with.
 */
class BookDetail : Serializable {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var time: Long = 0
    var state: String? = null
}

typealias LocationPoint = BookDetail
