/*
 * An empty response class; BankingStatusResponse is merely another name for it.
 */
package unnamed

/** The answer to /api/v3/check_stripe_ACHToken. */
class BankingStatus

typealias BankingStatusResponse = BankingStatus
