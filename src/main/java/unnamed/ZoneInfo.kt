/*
 * Empty Serializable type; the alias at the end gives it a second name.
 */
package unnamed

import java.io.Serializable

/**
 * The settings of the active vehicle's zone.
 */
class ZoneInfo : Serializable

typealias VehicleSetting = ZoneInfo
