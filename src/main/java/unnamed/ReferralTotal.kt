/*
 * Report totals; size and both amounts default to zero or null.
 */
package unnamed

class ReferralTotal(
    val size: Int = 0,
    val subTotalAfterPromotion: Double? = null,
    val referralEarning: Double? = null
)
