/*
 * Has no fields of its own; RvsItem is an alias naming it.
 */
package unnamed

import java.io.Serializable

/**
 * An entry of the stored list the device keeps (RVS list).
 */
class CountryItem : Serializable

typealias RvsItem = CountryItem
