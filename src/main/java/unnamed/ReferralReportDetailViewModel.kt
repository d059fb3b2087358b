/*
 * Turns report requests into events. loadReport builds a query map from a ReferralReport and posts
 * the answer as a result, a no-result signal or a connection error. sendReport posts the mailed
 * address or a send error. The report given to setReport is kept apart from both calls and only
 * feeds getCurrency, which the rows' adapter reads.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import org.json.JSONObject
import javax.inject.Inject

/**
 * Loads pages of the referral-earning report and e-mails the report; each outcome is one event.
 */
class ReferralReportDetailViewModel @Inject constructor() : BaseViewModel() {

    private val reportResult = LiveEvent<ReferralReportResponse>()
    private val noResultEvent = LiveEvent<Any>()
    private val connectionErrorEvent = LiveEvent<Any>()
    private val sendSuccessEvent = LiveEvent<String>()
    private val sendErrorEvent = LiveEvent<Any>()

    /**
     * Written only by setReport. loadReport and sendReport use the report passed to them and leave
     * this field unchanged.
     */
    private var report: ReferralReport? = null

    fun getReportResult(): LiveEvent<ReferralReportResponse> = reportResult
    fun getNoResultEvent(): LiveEvent<Any> = noResultEvent
    fun getConnectionErrorEvent(): LiveEvent<Any> = connectionErrorEvent
    fun getSendSuccessEvent(): LiveEvent<String> = sendSuccessEvent
    fun getSendErrorEvent(): LiveEvent<Any> = sendErrorEvent

    fun setReport(report: ReferralReport) {
        this.report = report
    }

    /** Currency of the report shown, for the rows' amounts. */
    fun getCurrency(): String? = report?.currency

    /**
     * Asks for the report's current page (start, number). An answer without data is "no result";
     * a failed request is a connection error.
     */
    fun loadReport(report: ReferralReport) {
        // start and number are read when this is called, so a caller pages by changing them on the
        // same ReferralReport and calling again.
        val queries = hashMapOf<String, Any?>(
            "token" to report.token,
            "companyId" to report.companyId,
            "from" to report.from,
            "to" to report.to,
            "start" to report.start,
            "number" to report.number,
            "driverId" to report.driverId,
            "currency" to report.currency
        )
        // The callbacks run inside viewModelScope, on its main dispatcher, which is why the events
        // can be set through value directly.
        viewModelScope.callApi(
            { repository.getReferralReport(queries) },
            onSuccess = { result: ReferralReportResponse ->
                if (result.returnCode == 200 && result.response == null) {
                    noResultEvent.value = Unit
                } else {
                    reportResult.value = result
                }
            },
            onError = { connectionErrorEvent.value = Unit }
        )
    }

    /** E-mails the whole report range to the given address. */
    fun sendReport(email: String, report: ReferralReport) {
        val body = JSONObject()
            .put("email", email)
            .put("token", report.token)
            .put("companyId", report.companyId)
            .put("from", report.from)
            .put("to", report.to)
            .put("driverId", report.driverId)
            .put("currency", report.currency)
        viewModelScope.callApi(
            { repository.sendMailApp(body) },
            onSuccess = { _: Any -> sendSuccessEvent.value = email },
            onError = { sendErrorEvent.value = Unit }
        )
    }
}
