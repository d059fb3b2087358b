/*
 * The answer holds a returnCode plus optional data, which holds one page of Ticket rows and a
 * ReferralTotal. Every field has a default, so a missing one stays zero or null.
 */
package unnamed

/**
 * Answer of the referral-earning report: one page of tickets and the totals of the whole range.
 */
class ReferralReportResponse(
    val returnCode: Int = 0,
    val response: Data? = null
) {
    class Data(
        val ticket: List<Ticket>? = null,
        val total: ReferralTotal? = null
    )

    class Ticket(
        val bookId: String? = null,
        val subTotalAfterPromotion: Double? = null,
        val referralEarning: Double? = null
    )
}
