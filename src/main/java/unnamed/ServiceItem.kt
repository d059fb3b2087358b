/*
 * An empty serializable type, also reachable as ServiceType.
 */
package unnamed

import java.io.Serializable

/**
 * A service type; the store keeps the driver's chosen lists.
 */
class ServiceItem : Serializable

typealias ServiceType = ServiceItem
