package unnamed

/** The answer to /api/v3/associate-dispatch; Kotlin code names it DispatchAssociateResponse, mp0. */
class CashWallet

typealias DispatchAssociateResponse = CashWallet
typealias mp0 = CashWallet
