package unnamed

/** The answer to /api/v3/check_stripe_ACHToken; Kotlin code names it BankingStatusResponse. */
class BankingStatus

typealias BankingStatusResponse = BankingStatus
