/*
 * JUnit rule that starts the server before each test and stops it afterwards, even when the test
 * fails.
 */
package support

import android.content.Context
import backend.BackendStandIn
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import unnamed.PreferenceStore

/** Starts the backend stand-in for one test and points the app's backend setting at it. */
class Backend : ExternalResource() {
    lateinit var server: BackendStandIn
        private set

    override fun before() {
        // Ports are given as 0, and the real ones are read back from httpPort and socketPort for
        // the settings below.
        server = BackendStandIn.start(0, 0)
        // commit makes the addresses readable before the test starts any screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(PreferenceStore.KEY_BACKEND_HOST, "http://127.0.0.1:${server.httpPort}")
            .putString(PreferenceStore.KEY_BACKEND_SOCKET, "http://127.0.0.1:${server.socketPort}")
            .commit()
    }

    override fun after() {
        server.stop()
    }
}
