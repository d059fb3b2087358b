/*
 * Thin reads from the repository, plus the system 24-hour setting that DateFormat takes from the
 * injected context. This class caches nothing, so each call asks again.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import javax.inject.Inject

/**
 * What the report range screen needs: the report request's credentials and the incentive
 * schedule from the store, and the device's clock format.
 */
class ReferralReportViewModel @Inject constructor(private val context: Context) : BaseViewModel() {
    fun getToken(): String? = repository.getSessionToken()
    fun getCompanyId(): String? = repository.getCompanyId()
    fun getIncentiveSettings(): IncentiveSettings? = repository.getIncentiveSettings()
    fun is24HourFormat(): Boolean = DateFormat.is24HourFormat(context)
}
