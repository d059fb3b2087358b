/*
 * Keeps server-push listeners by event name and moves them onto whichever socket is attached. A
 * listener registered before or after connecting therefore reaches the current socket.
 */
package unnamed

import io.socket.client.Socket
import io.socket.emitter.Emitter

object SocketConnection {
    /**
     * The events the server pushes over the socket: listeners are kept here and put on every
     * socket the client connects.
     */
    class Events {
        /**
         * Holds one listener per event name; calling on again with the same name replaces the map
         * entry.
         */
        private val listeners = HashMap<String, Emitter.Listener>()
        private var socket: Socket? = null

        fun on(event: String, listener: Emitter.Listener) {
            listeners[event] = listener
            socket?.on(event, listener)
        }

        fun off(event: String) {
            // Only a listener held in the map is taken off, so off for an unregistered event does
            // nothing.
            listeners.remove(event)?.let { socket?.off(event, it) }
        }

        internal fun attach(socket: Socket?) {
            // Detaching from the old socket first stops it firing these listeners once a new one
            // is attached. Passing null only detaches.
            this.socket?.let { old -> listeners.forEach { (event, listener) -> old.off(event, listener) } }
            this.socket = socket
            socket?.let { current -> listeners.forEach { (event, listener) -> current.on(event, listener) } }
        }
    }
}
