package unnamed

import java.io.Serializable

/**
 * One entry of TransactionHistoryResponse.list; Serializable like the response that carries it in
 * an Intent or Bundle extra. No caller reads a field of it.
 */
class TransactionHistory : Serializable
