package unnamed

import java.io.Serializable

/**
 * A server's answer that the store keeps under a key.
 */
class ServerResponse : Serializable

