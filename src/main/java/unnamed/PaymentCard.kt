/*
 * Holds only a nullable id; Card is the same class under another name.
 */
package unnamed

import java.io.Serializable

/**
 * A saved payment card; getCard finds one by its id.
 */
class PaymentCard : Serializable {
    var id: String? = null
}

typealias Card = PaymentCard
