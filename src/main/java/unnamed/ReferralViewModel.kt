/*
 * Serves a referral screen. Its getters read from the repository on every access, and its three
 * requests run in `viewModelScope` through `callApi`. Each request shows the progress first, hides
 * it on success and posts the response to a `LiveEvent`. The key update and the code edit also
 * store the referral code back with `hasSeen` set. Errors go to `onRequestFailed`, except that an
 * edit failing with an `ApiException` posts its code to a separate error event.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import javax.inject.Inject

class ReferralViewModel @Inject constructor() : BaseViewModel() {

    /**
     * These private events back the public properties below, which return the same objects.
     */
    private val updateReferralResult = LiveEvent<ReferralData>()
    private val contentShareResult = LiveEvent<SocialMediaData>()
    private val editCodeResult = LiveEvent<ReferralResult>()
    private val editCodeError = LiveEvent<ReferralResult>()

    val contentShareLiveData: LiveEvent<SocialMediaData> get() = contentShareResult
    val editCodeLiveData: LiveEvent<ReferralResult> get() = editCodeResult
    val editCodeErrorLiveData: LiveEvent<ReferralResult> get() = editCodeError
    /**
     * Nothing is cached, so each read calls the repository again and may return a newer value or
     * null.
     */
    val optionList: Array<String>? get() = repository.getOptionList()
    val statusText: String? get() = repository.getStatusText()
    val order: IncentiveSettings? get() = repository.getIncentiveSettings()
    val referralText: String? get() = repository.getReferralText()
    val referralData: ReferralData? get() = repository.getReferralData()
    val accessToken: String? get() = repository.getAccessToken()
    val updateReferralLiveData: LiveEvent<ReferralData> get() = updateReferralResult
    val referralSettings: UserInfo? get() = repository.getUserInfo()

    /**
     * With no incentive settings or no passenger promo code it returns before any request is sent
     * (and before the progress is shown).
     */
    fun getContentShare(code: String) {
        val settings = repository.getIncentiveSettings() ?: return
        val promotionCode = settings.firstPackage?.passenger?.promoCode ?: return
        showLoading()

        // The share key and the access token are read from the repository when the request is
        // built, not when the view model is created.
        viewModelScope.callApi(
            { repository.getContentShare(repository.getContentShareKey(), promotionCode, code, repository.getAccessToken()) },
            onSuccess = { content: SocialMediaData ->
                hideLoading()
                contentShareResult.value = content
            },
            onError = { onRequestFailed() }
        )
    }

    fun updateReferralKey() {
        showLoading()
        viewModelScope.callApi(
            { repository.updateReferralKey(HashMap(), repository.getAccessToken()) },
            onSuccess = { data: ReferralData ->
                hideLoading()
                // re-saves the stored code, marking it as seen
                saveReferralCode(referralData?.code)
                updateReferralResult.value = data
            },
            onError = { onRequestFailed() }
        )
    }

    fun editReferralCode(code: String) {
        showLoading()
        val fields = HashMap<String, Any>()
        // The body carries a single entry, "code", holding the code exactly as typed.
        fields["code"] = code
        viewModelScope.callApi(
            { repository.editReferralCode(fields) },
            onSuccess = { result: ReferralResult ->
                hideLoading()
                saveReferralCode(result.code)
                editCodeResult.value = result
            },
            onError = { e: Throwable ->
                val error = e as? ApiException
                if (error != null) {
                    // Only an `ApiException` reaches the screen, as a `ReferralResult` built from
                    // its error code; any other throwable falls through to the generic
                    // `onRequestFailed`.
                    hideLoading()
                    editCodeError.value = ReferralResult(error.code)
                } else {
                    onRequestFailed()
                }
            }
        )
    }

    fun saveReferralCode(referralCode: String?) {
        // A fresh `ReferralData` is built from the code and `hasSeen = true` alone, so a null code
        // is stored as null rather than skipped.
        repository.saveReferralData(ReferralData(code = referralCode, hasSeen = true))
    }
}
