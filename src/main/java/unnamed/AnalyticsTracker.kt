/*
 * Writes each usage event name to Logcat at info level.
 */
package unnamed

import android.util.Log

/** Records the app's usage events; here they go to the log. */
object AnalyticsTracker {

    private const val TAG = "Analytics"

    fun trackJobAccepted() {
        Log.i(TAG, "job_accepted")
    }
}
