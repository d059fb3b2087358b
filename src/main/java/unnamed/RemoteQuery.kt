package unnamed

object RemoteQuery {
    /** The listener that DataRepositoryImpl.sendQuery hands the socket login's answer to. */
    interface Callback : Callbacks.Listener
}
