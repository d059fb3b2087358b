/*
 * A serializable type with no fields. DriverStatus names this same class.
 */
package unnamed

import java.io.Serializable

/**
 * The driver's status as the stored driver info carries it.
 */
class DeviceInfo : Serializable

typealias DriverStatus = DeviceInfo
