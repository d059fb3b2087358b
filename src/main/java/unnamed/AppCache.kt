/*
 * Thread-safe string-keyed map shared by the whole process; clear() drops every entry.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** In-memory values kept for the running session; logout empties it. */
object AppCache {
    private val values = ConcurrentHashMap<String, Any>()

    fun clear() {
        values.clear()
    }
}
