package unnamed

import java.io.Serializable

/**
 * The balance handed to the top-up screens (extras "MinimumBalance", "CreditBalance").
 */
class BalanceModel : Serializable
