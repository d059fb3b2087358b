/*
 * Groups the listener interface. Both callbacks default to doing nothing, so an implementer
 * overrides only the one it needs.
 */
package unnamed

import org.json.JSONObject

object Callbacks {
    /** The socket login's outcome: the server's answer, or why no answer came. Both default to nothing. */
    interface Listener {
        fun onSuccess(response: JSONObject?) {}
        fun onFailure(error: String?) {}
    }
}
