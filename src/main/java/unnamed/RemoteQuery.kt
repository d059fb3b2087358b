package unnamed

object RemoteQuery {
    /** The facade's name for the socket login listener. */
    interface Callback : Callbacks.Listener
}
