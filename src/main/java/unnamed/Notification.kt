package unnamed

import java.io.Serializable

/**
 * The notification shown by the notification detail screen; read back with getSerializableExtra.
 */
class Notification : Serializable
