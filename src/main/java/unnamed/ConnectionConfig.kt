/*
 * Wraps socket.io's IO.Options in a named subclass that adds no members.
 */
package unnamed

import io.socket.client.IO

object ConnectionConfig {
    /** socket.io connection options. */
    class Options : IO.Options()
}
