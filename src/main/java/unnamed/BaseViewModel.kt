/*
 * Holds the state and helpers that every screen's view model shares. The host observes loading and
 * requestFailed, and launchRequest ties a coroutine to them, so a failure clears loading and fires
 * requestFailed. The injected repository must be set before refreshApiKey or sendTracking runs.
 * The places key lives in the companion, so every view model reads and writes that one value.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of every screen's view model. The repository comes through field injection when Dagger
 * builds the view model; the host activity observes [loading] and [requestFailed].
 */
open class BaseViewModel : ViewModel() {

    /**
     * Set by field injection after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: DataRepositoryImpl

    /** True while a request started with showLoading runs. */
    val loading = MutableLiveData<Boolean>()

    /** Fires once for each failed request. */
    val requestFailed = LiveEvent<Boolean>()

    private var firstAttach = true

    /**
     * Assigns value rather than posting it, so this must be called on the main thread.
     */
    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun onRequestFailed() {
        // Loading is cleared before the event fires, so a failed request never leaves the spinner
        // up.
        hideLoading()
        requestFailed.value = true
    }

    /** Runs the request in the scope; a failure goes to onRequestFailed. */
    fun <T> launchRequest(scope: CoroutineScope, block: suspend () -> T, onSuccess: (T) -> Unit = {}): Job =
        scope.launchRequest(block, onSuccess, error = { onRequestFailed() })

    /** The request's result, or null when it failed. */
    suspend fun <T> wrap(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; every other exception becomes
            // null.
            throw e
        } catch (e: Exception) {
            null
        }

    /** Sets the places API key that place searches use; null drops a key the server refused. */
    fun setApiKey(key: String?) {
        // Writes the companion field, so the key changes for all view models at once.
        placesApiKey = key
    }

    /** Takes the places API key again from the stored server settings. */
    fun refreshApiKey() {
        setApiKey(repository.getMapKey())
    }

    /** Called when a fragment of the screen attaches. */
    open fun onAttach(context: Context) {
    }

    fun isFirstAttach(): Boolean = firstAttach

    fun setFirstAttach(firstAttach: Boolean) {
        this.firstAttach = firstAttach
    }

    /**
     * Sends the notification-tracking request for a campaign that the driver opened. It runs in
     * the background: a failure shows nothing.
     */
    fun sendTracking(campaignId: String) {
        // userId may be null and is still put into the query map.
        val queries = hashMapOf<String, Any?>(
            "campaignId" to campaignId,
            "userId" to repository.localDataSource.getUserId()
        )
        // The empty error handler keeps a failed tracking call from reaching onRequestFailed and
        // the driver.
        viewModelScope.launchRequest({ repository.remoteDataSource.trackNotify(queries) }, {}, error = {})
    }

    companion object {
        /** The places API key in use; null until set. */
        @Volatile
        var placesApiKey: String? = null
    }
}
