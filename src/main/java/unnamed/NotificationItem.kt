/*
 * An empty Serializable class; ServiceZone is only another name for it.
 */
package unnamed

import java.io.Serializable

/**
 * A service zone from the stored fleet settings.
 */
class NotificationItem : Serializable

typealias ServiceZone = NotificationItem
