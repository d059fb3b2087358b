// Stand-in for the vendor map view com.qupworld.mapprovider.map.QUpMap (its map library is not
// available here): a plain FrameLayout that keeps what it is given (settings, bounds, polylines,
// camera target and zoom) and draws nothing. initMap reports the map loaded on the next frame.
package com.qupworld.mapprovider.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions

class QUpMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract class MapLoadedCallback {
        abstract fun onMapLoaded()
    }

    var autoAccept = false
        private set
    var selfLocation: LatLng? = null
        private set
    var tripInProgress = false
        private set
    var settings: MapSettings? = null
        private set
    var rotateGesturesEnabled = true
        private set
    var gesturesEnabled = true
        private set
    var defaultSettingsApplied = false
        private set
    val polylines = ArrayList<PolylineOptions>()
    var bounds: LatLngBounds? = null
        private set
    var cameraTarget: LatLng? = null
        private set
    var zoomLevel: Float? = null
        private set

    fun initMap(
        fragmentManager: FragmentManager,
        autoAccept: Boolean,
        selfLocation: LatLng?,
        callback: MapLoadedCallback,
        tripInProgress: Boolean,
        settings: MapSettings?
    ) {
        this.autoAccept = autoAccept
        this.selfLocation = selfLocation
        this.tripInProgress = tripInProgress
        this.settings = settings
        post { callback.onMapLoaded() }
    }

    fun setRotateGesturesEnabled(enabled: Boolean) {
        rotateGesturesEnabled = enabled
    }

    fun applyDefaultSettings() {
        defaultSettingsApplied = true
    }

    fun setGestureEnable(enabled: Boolean) {
        gesturesEnabled = enabled
    }

    fun clearMap() {
        polylines.clear()
    }

    /** Keeps the polyline and returns it as the handle of the drawn line. */
    fun addPolyline(options: PolylineOptions): PolylineOptions? {
        polylines.add(options)
        return options
    }

    fun moveToBounds(bounds: LatLngBounds) {
        this.bounds = bounds
        cameraTarget = bounds.center
    }

    fun moveToLocation(latLng: LatLng, animate: Boolean) {
        cameraTarget = latLng
    }

    fun zoomTo(zoom: Float) {
        zoomLevel = zoom
    }
}
