/*
 * Serializable receipt whose bookId is the key ReceiptDao stores it under.
 */
package unnamed

import java.io.Serializable

/**
 * The receipt of a booking; the store keeps one per booking id.
 */
class Receipt : Serializable {
    var bookId: String? = null
}

