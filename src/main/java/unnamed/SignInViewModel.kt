/*
 * Drives the sign-in screen. signIn builds a login map from stored or fresh driver info and sends
 * it through the repository. The callback then ends the loading state on success or reports a
 * failed request. signIn does not itself turn loading on, so a caller turns it on through
 * setLoading(true) beforehand.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class SignInViewModel @Inject constructor() : BaseViewModel() {

    /** Shows or hides the loading state. */
    fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    /**
     * Logs in with the email and password through the socket login. The login map is built as the
     * launcher builds it, from the stored driver (or a new one for the fleet in use) with these
     * credentials. The answer ends the loading state; a failure is reported as a failed request.
     */
    fun signIn(email: String, password: String, activity: Activity) {
        // With no cached driver, a new UserInfo carries only the local fleet id, so the login
        // still targets the fleet in use.
        val info = repository.getCachedUserInfo() ?: UserInfo().apply { fleetId = repository.getLocalFleetId() }
        info.username = email
        info.password = password
        val login = info.getUserLogin(false, activity)
        repository.sendLogin(login, object : Callbacks.Listener {
            override fun onSuccess(response: JSONObject?) {
                // viewModelScope runs on the main dispatcher, so the state change happens there
                // whatever thread calls back.
                viewModelScope.launch { hideLoading() }
            }

            override fun onFailure(error: String?) {
                viewModelScope.launch { onRequestFailed() }
            }
        })
    }
}
