/*
 * Serializable, with no fields; SettingsMeta is an alias for this class.
 */
package unnamed

import java.io.Serializable

/**
 * The settings meta (currency) the store keeps.
 */
class CurrencyInfo : Serializable

typealias SettingsMeta = CurrencyInfo
