/*
 * An empty serializable type, reachable under the alias DeviceSetting as well.
 */
package unnamed

import java.io.Serializable

/**
 * The device settings that the stored device config carries.
 */
class SupportInfo : Serializable

typealias DeviceSetting = SupportInfo
