package unnamed

import com.qupworld.droptaxidriver.R

/**
 * View ids that Java code and cached lookups read as static fields.
 */
object ViewIds {
    @JvmField val btnReportIssues = R.id.btnReportIssues
    @JvmField val swipe_refresh_list = R.id.swipe_refresh_list
    @JvmField val lvAllReport = R.id.lvAllReport
    @JvmField val tvNoResult = R.id.tvNoResult
    @JvmField val tvTotalNumber = R.id.tvTotalNumber
    @JvmField val tvTotalSubtotal = R.id.tvTotalSubtotal
    @JvmField val tvTotalReferralEarning = R.id.tvTotalReferralEarning
    @JvmField val ttSubtotal = R.id.ttSubtotal
    @JvmField val ttReferralEarning = R.id.ttReferralEarning
    @JvmField val tvFromDate = R.id.tvFromDate
    @JvmField val tvToDate = R.id.tvToDate
    @JvmField val btnView = R.id.btnView
    @JvmField val tvDistributionDate = R.id.tvDistributionDate
}
