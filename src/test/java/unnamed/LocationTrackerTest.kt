/*
 * Tests LocationTracker against the Robolectric location manager. They check which provider's last
 * fix it returns, that live fixes are sent as local broadcasts, that stopping removes its
 * listeners, and that it does nothing without a location permission.
 */
package unnamed

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets the tests set last fixes, push new ones and count listeners.
     */
    private val lm = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * All fixes share longitude and time, so latitude alone tells them apart.
     */
    private fun fix(provider: String, lat: Double) = Location(provider).apply { latitude = lat; longitude = 106.7; time = 1 }

    @Test fun localPathGivesLastLocationBroadcastsUpdatesAndStops() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        lm.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 10.1))
        lm.setLastKnownLocation(NETWORK_PROVIDER, fix(NETWORK_PROVIDER, 10.9))
        val tracker = LocationTracker(app)
        var last: Location? = null
        tracker.requestLastLocation { last = it }
        assertEquals(10.1, last!!.latitude, 0.0) // GPS first
        val got = ArrayList<Location>()
        // The receiver listens for the tracker's broadcast action and reads the fix from its
        // extra.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { got.add(i.getParcelableExtra("com.ralvalix.apps.location")!!) }
        }, IntentFilter("com.ralvalix.apps.broadcast"))
        lm.simulateLocation(fix(GPS_PROVIDER, 10.2))
        // Local broadcasts are delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        // Every broadcast must carry the pushed latitude, 10.2.
        assertTrue(got.isNotEmpty() && got.all { it.latitude == 10.2 })
        tracker.stopLocationUpdates()
        // Stopping must remove every listener the tracker registered.
        assertTrue(lm.locationUpdateListeners.isEmpty())
    }

    @Test fun needsEitherPermissionAndFallsBackToNetwork() {
        var called = false
        LocationTracker(app).requestLastLocation { called = true }
        // With no permission the callback never runs and no updates are requested.
        assertFalse(called)
        assertTrue(lm.locationUpdateListeners.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        lm.setLastKnownLocation(NETWORK_PROVIDER, fix(NETWORK_PROVIDER, 10.3))
        var last: Location? = null
        LocationTracker(app).requestLastLocation { last = it }
        // Coarse permission alone is enough, and with no GPS fix the network one is returned.
        assertEquals(NETWORK_PROVIDER, last!!.provider)
        assertFalse(lm.locationUpdateListeners.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // both granted
        val listeners = lm.locationUpdateListeners.size
        last = null
        LocationTracker(app).requestLastLocation { last = it }
        // With both permissions but still no GPS fix set in this test, the network fix comes back.
        assertEquals(NETWORK_PROVIDER, last!!.provider)
        // The third tracker registers listeners of its own, raising the count.
        assertTrue(lm.locationUpdateListeners.size > listeners)
    }
}
