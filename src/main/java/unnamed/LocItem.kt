/*
 * Pairs a location kind, PICKUP or DESTINATION, with an optional address and position.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * One row of a booking's location list (Book.listLocationItems): its kind, address and position
 * (either may be missing).
 */
data class LocItem(
    val type: Int,
    val address: String?,
    val latLng: LatLng?
) {
    companion object {
        const val PICKUP = 0
        const val DESTINATION = 1
    }
}
