/*
 * A fieldless response class, also reachable under the DispatchAssociateResponse alias.
 */
package unnamed

/** The answer to /api/v3/associate-dispatch. */
class CashWallet

typealias DispatchAssociateResponse = CashWallet
