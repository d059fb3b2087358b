/*
 * One report request. ReferralReportDetailViewModel copies its fields into the query map and the
 * e-mail body, and start and number can change between pages.
 */
package unnamed

import java.io.Serializable

/**
 * One referral-earning report request: the date range (server format), the paging window
 * (start, number) and the currency its amounts are shown in.
 */
class ReferralReport(
    val token: String?,
    val companyId: String?,
    val from: String,
    val to: String,
    var start: Int,
    var number: Int,
    val driverId: String
) : Serializable {
    /**
     * Set after construction and left null unless a caller assigns it.
     */
    var currency: String? = null
}
