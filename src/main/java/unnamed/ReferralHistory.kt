/*
 * An empty answer type, also reachable as ReferralHistoryResponse.
 */
package unnamed

/** The answer to /api/v1/report/app-referral-history; Kotlin code names it ReferralHistoryResponse. */
class ReferralHistory

typealias ReferralHistoryResponse = ReferralHistory
