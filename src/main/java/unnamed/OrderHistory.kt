/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to /api/v3/check_bonus_top_up and /api/v3/cash_wallet_info; Kotlin code names it CashWalletInfo. */
class OrderHistory

typealias CashWalletInfo = OrderHistory
