/*
 * Converts an encoded polyline string to Maps LatLng points with the google-maps-services decoder.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.model.EncodedPolyline

object PolylineUtils {

    /** The points of a Google encoded polyline; empty for a null or empty one. */
    fun decode(encoded: String?): List<LatLng> {
        if (encoded.isNullOrEmpty()) return emptyList()
        return EncodedPolyline(encoded).decodePath().map { LatLng(it.lat, it.lng) }
    }
}
