/*
 * Tracks the device location through one of two sources: the fused provider reached over a Play
 * services connection, or the platform LocationManager when Play services are missing or the
 * connection fails in a way the user cannot resolve. A successful connection leads through
 * onConnected to fused updates, which a PendingIntent delivers to a broadcast receiver. The
 * fallback instead registers one listener that rebroadcasts each fix in-process. The
 * locationProvider field records which path last started, and requestLastLocation and
 * stopLocationUpdates read it to query or stop that same path. Every request method returns
 * without effect when neither fine nor coarse permission is held.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.qupworld.mapprovider.map.LocationUpdatesBroadcastReceiver

/**
 * Lint's permission check is suppressed because each public request method checks permission at
 * runtime through PermissionUtils instead.
 */
@SuppressLint("MissingPermission")
class LocationTracker(private val context: Context) :
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Held in the companion, so every tracker shares one request: updates about every 10 000 ms,
     * only after at least 5 m of movement, at high accuracy.
     */
    companion object {
        val locationRequest = LocationRequest.create().apply {
            interval = 10_000
            smallestDisplacement = 5f
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(context)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(LocationServices.API)
        .build()

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Starts as GOOGLE, and stays so when the fallback request in init returns early for lack of
     * permission.
     */
    private var locationProvider: LocationProvider = LocationProvider.GOOGLE
    // One listener serves every platform provider, so stopLocationUpdates can remove it.
    private val locationListener = LocationBroadcastListener(context)

    /**
     * Kotlin runs this after the property initializers above, so googleApiClient and
     * locationListener already exist when connect or the fallback runs.
     */
    init {
        if (PermissionUtils.isGooglePlayServicesAvailable(context)) {
            googleApiClient.connect()
        } else {
            requestLocalLocationUpdates()
        }
    }

    /**
     * Without permission the listener is never called. A failed fused lookup calls it with null,
     * so callers must handle both no call and a null location.
     */
    fun requestLastLocation(listener: (Location?) -> Unit) {
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return
        }
        when (locationProvider) {
            LocationProvider.GOOGLE -> fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                listener(location)
            }.addOnFailureListener {
                listener(null)
            }

            LocationProvider.LOCAL -> {
                // A cached GPS fix is preferred, and the network fix is used only when GPS has
                // none. If both are null, the listener gets null.
                val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                listener(lastKnownLocation)
            }

            else -> {}
        }
    }

    fun createLocationPendingIntent(): PendingIntent {
        val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = "location.update.action.PROCESS_UPDATES"
        // Request code 0 with FLAG_UPDATE_CURRENT gives every call the same PendingIntent for this
        // receiver and action. The instance passed to removeLocationUpdates therefore matches the
        // registered one.
        // Mutable, so the fused client can add the location result (a flag Android 12 requires).
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    @SuppressLint("MissingPermission")
    fun requestGoogleLocationUpdates() {
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return
        }
        // Set before the request completes, so stopLocationUpdates targets the fused client while
        // the request is still pending.
        locationProvider = LocationProvider.GOOGLE
        // A failed fused request falls back to the platform providers, and that fallback switches
        // locationProvider to LOCAL.
        fusedLocationClient.requestLocationUpdates(locationRequest, createLocationPendingIntent()).addOnCompleteListener { }.addOnFailureListener {
            requestLocalLocationUpdates()
        }
        fusedLocationClient.requestLocationUpdates(
            locationRequest, createLocationPendingIntent()
        ).addOnCompleteListener { }.addOnFailureListener {
            requestLocalLocationUpdates()
        }
    }

    fun requestLocalLocationUpdates() {
        if (!PermissionUtils.hasPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) && !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            return
        }
        // Set before the permission-gated registrations, so stopLocationUpdates removes
        // locationListener even when no provider was enabled.
        locationProvider = LocationProvider.LOCAL
        // getProviders(true) lists only enabled providers. Each enabled one gets the same listener
        // with the same 10 000 ms and 5 m limits.
        val providers = locationManager.getProviders(true)
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 10_000, 5f, locationListener
            )
        }

        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 10_000, 5f, locationListener
            )
        }

        // The passive provider only passes on fixes that other apps request, so it adds no power
        // cost of its own.
        if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            locationManager.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER, 10_000, 5f, locationListener
            )
        }
    }

    /**
     * Stops only the path recorded in locationProvider, so calling it after switching paths leaves
     * the earlier path's registration in place.
     */
    fun stopLocationUpdates() {
        when (locationProvider) {
            LocationProvider.GOOGLE -> fusedLocationClient.removeLocationUpdates(createLocationPendingIntent()).addOnSuccessListener { }
                .addOnFailureListener { }
            LocationProvider.LOCAL -> locationManager.removeUpdates(locationListener)
            else -> {}
        }
    }

    override fun onConnected(bundle: Bundle?) {
        requestGoogleLocationUpdates()
    }

    /**
     * For user-resolvable errors no fallback starts, and tracking stays off until something else
     * requests updates.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        if (!GoogleApiAvailability.getInstance().isUserResolvableError(connectionResult.errorCode)) {
            requestLocalLocationUpdates()
        }
    }

    /**
     * Reconnecting leads back to onConnected, which requests fused updates again.
     */
    override fun onConnectionSuspended(cause: Int) {
        googleApiClient.connect()
    }

    enum class LocationProvider {
        GOOGLE,
        LOCAL,
    }

    /**
     * Relays each platform fix as an in-process LocalBroadcastManager broadcast, with the Location
     * as a Parcelable extra. The status and provider callbacks are left empty.
     */
    class LocationBroadcastListener(private val context: Context) : LocationListener {
        override fun onLocationChanged(location: Location) {
            val intent = Intent("com.ralvalix.apps.broadcast")
            intent.putExtra("com.ralvalix.apps.location", location)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }

        override fun onProviderEnabled(provider: String) { }

        override fun onProviderDisabled(provider: String) {}
    }
}
