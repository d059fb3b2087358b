/*
 * Serializable wrapper holding a list of transaction history entries.
 */
package unnamed

import java.io.Serializable

data class TransactionHistoryResponse(
    val list: List<TransactionHistory>
): Serializable
