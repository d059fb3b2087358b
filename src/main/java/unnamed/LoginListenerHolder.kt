package unnamed

/** Holds the callback type of the socket login that the launcher sends through the repository. */
object LoginListenerHolder {
    /** The login query's callback; it adds nothing to RemoteQuery.Callback, whose members have defaults. */
    interface Callback : RemoteQuery.Callback
}
