/*
 * Holds an address with a geo list given longitude first, and turns it into a map position.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * A place of a booking: its address and its position, given (like the server's geo values)
 * longitude first, then latitude.
 */
class Loc(
    var address: String? = null,
    var geo: ArrayList<Double>? = null
) : Serializable {

    val latLng: LatLng?
        get() {
            val geo = geo ?: return null
            // The order is swapped: geo [106.7, 10.8] becomes LatLng(10.8, 106.7). A list with
            // fewer than two values gives null.
            return if (geo.size >= 2) LatLng(geo[1], geo[0]) else null
        }

    /** "lat,lng", as Google's directions endpoint takes it; empty without a position. */
    val latLngString: String
        get() = latLng?.let { "${it.latitude},${it.longitude}" } ?: ""
}
