package unnamed

/** The answer to /api/v3/associate-dispatch; Kotlin code names it DispatchAssociateResponse. */
class CashWallet

typealias DispatchAssociateResponse = CashWallet
