/*
 * Gives screen fragments a common base. The view model is read from the host AppActivity2 on every
 * access rather than stored, so it is null before attach or under any other host. On attach, the
 * host injects the fragment first and then the view model's onAttach runs, so injected fields are
 * set by the time it does. The layout comes from getLayoutId. The location, keyboard and error
 * helpers all need the fragment to be attached to an activity or context.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.ralvalix.driver.AppActivity2
import org.greenrobot.eventbus.EventBus

/**
 * Base of the screens' fragments: it uses the host activity's view model (host and fragment
 * share one instance), inflates the layout that getLayoutId() names, is
 * injected on attach, and gets Back from its host through onBackPressed().
 */
abstract class BaseFragment<VM : BaseViewModel?> : Fragment() {

    /**
     * The cast is unchecked. A host whose view model is not a VM fails only where the value is
     * later used as VM, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM?
        get() = (activity as? AppActivity2<*>)?.viewModel as VM?

    open fun getLayoutId(): Int = 0

    /**
     * The process-wide default bus, looked up again on every read.
     */
    val eventBus: EventBus
        get() = EventBus.getDefault()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? AppActivity2<*>)?.inject(this)
        // Runs on every attach of a fragment of this screen, after this fragment has been
        // injected.
        viewModel?.onAttach(context)
    }

    /**
     * A subclass overrides getLayoutId, because the base value 0 names no layout. The view is not
     * attached here, since the fragment manager adds it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /** Drops the views a subclass looked up and kept; called when its view is destroyed. */
    open fun clearViewCache() {
    }

    /** Tells the driver that a request failed. */
    fun onRequestFailed() {
        // A detached fragment shows nothing.
        val activity = activity ?: return
        ViewUtils.showError(activity, com.qupworld.droptaxidriver.R.string.error_connection, false)
    }

    /** Back from the host: true when this fragment consumed it. */
    open fun onBackPressed(): Boolean = false

    /**
     * Gives the device's last known location, or null when there is none. When the fused request
     * fails (no Play services), the platform's last fix is used as LocationTracker does: GPS first,
     * then the network.
     */
    @SuppressLint("MissingPermission")
    fun loadLocation(callback: (Location?) -> Unit) {
        // The fused provider comes first. Its lastLocation can succeed with null, and that null
        // passes to the callback unchanged.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { callback(it) }
            .addOnFailureListener {
                val context = context
                // Either fine or coarse permission is enough for the platform fallback. A null
                // context, as when detached, also ends with a null callback.
                if (context == null || !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                    !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return@addOnFailureListener callback(null)
                }
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Uses the GPS fix first and the network fix only when GPS has none, giving null
                // when both are empty.
                callback(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
            }
    }

    fun showKeyboard(view: View) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it. requireContext throws when the
        // fragment is detached.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        // With no view there is no window to hide the keyboard from, so it returns quietly.
        val view = view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
