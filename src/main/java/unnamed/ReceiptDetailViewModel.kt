/*
 * A view model whose only action sends an issue report for the current driver and fleet through
 * the shared mail request.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import org.json.JSONObject
import javax.inject.Inject

class ReceiptDetailViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The receipt screen's "report issues" button: sends the driver's issue report through the
     * app's mail request (socket "sendMailApp"), with the driver and the fleet. Loading shows
     * while it runs; a failure is reported as a failed request.
     */
    fun reportIssues() {
        val body = JSONObject()
            .put("type", "reportIssues")
            .put("userId", repository.localDataSource.getUserId())
            .put("fleetId", repository.getLocalFleetId())
        // Loading is shown before the request is launched. hideLoading is called from the success
        // callback.
        showLoading()
        launchRequest(viewModelScope, { repository.sendMailApp(body) }, onSuccess = { hideLoading() })
    }
}
