/*
 * Two nullable string fields, both null until set; CurrencyOption names this same class.
 */
package unnamed

import java.io.Serializable

/**
 * A payment method (gateway) of the fleet, with the icon shown for top-ups.
 */
class PaymentMethod : Serializable {
    var gateway: String? = null
    var topupIcon: String? = null
}

typealias CurrencyOption = PaymentMethod
