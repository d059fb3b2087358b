package unnamed

import androidx.lifecycle.viewModelScope
import javax.inject.Inject

class ReferralViewModel @Inject constructor() : BaseViewModel() {

    private val updateReferralResult = LiveEvent<ReferralData>()
    private val contentShareResult = LiveEvent<SocialMediaData>()
    private val editCodeResult = LiveEvent<ReferralResult>()
    private val editCodeError = LiveEvent<ReferralResult>()

    val contentShareLiveData: LiveEvent<SocialMediaData> get() = contentShareResult
    val editCodeLiveData: LiveEvent<ReferralResult> get() = editCodeResult
    val editCodeErrorLiveData: LiveEvent<ReferralResult> get() = editCodeError
    val optionList: Array<String>? get() = repo.getOptionList()
    val statusText: String? get() = repo.getStatusText()
    val order: IncentiveSettings? get() = repo.getIncentiveSettings()
    val referralText: String? get() = repo.getReferralText()
    val referralData: ReferralData? get() = repo.getReferralData()
    val accessToken: String? get() = repo.getAccessToken()
    val updateReferralLiveData: LiveEvent<ReferralData> get() = updateReferralResult
    val referralSettings: UserInfo? get() = repo.getUserInfo()

    /**
     * With no incentive settings or no passenger promo code it returns before any request is sent
     * (and before the progress is shown).
     */
    fun getContentShare(code: String) {
        val settings = repo.getIncentiveSettings() ?: return
        val promotionCode = settings.firstPackage?.passenger?.promoCode ?: return
        showProgressBar()

        viewModelScope.callApi(
            { repo.getContentShare(repo.getContentShareKey(), promotionCode, code, repo.getAccessToken()) },
            onSuccess = { content: SocialMediaData ->
                completeRequest()
                contentShareResult.value = content
            },
            onError = { handleApiError() }
        )
    }

    /**
     * Sends an empty field map along with the access token.
     */
    fun updateReferralKey() {
        showProgressBar()
        viewModelScope.callApi(
            { repo.updateReferralKey(HashMap(), repo.getAccessToken()) },
            onSuccess = { data: ReferralData ->
                completeRequest()
                // re-saves the stored code, marking it as seen
                saveReferralCode(referralData?.code)
                updateReferralResult.value = data
            },
            onError = { handleApiError() }
        )
    }

    /**
     * Only the code field is sent, and no access token is passed on this call.
     */
    fun editReferralCode(code: String) {
        showProgressBar()
        val fields = HashMap<String, Any>()
        fields["code"] = code
        viewModelScope.callApi(
            { repo.editReferralCode(fields) },
            onSuccess = { result: ReferralResult ->
                completeRequest()
                saveReferralCode(result.code)
                editCodeResult.value = result
            },
            onError = { e: Throwable ->
                val error = e as? ApiException
                if (error != null) {
                    // An ApiException's code goes to the edit-error LiveData for the screen to
                    // show; any other failure takes the generic handler.
                    completeRequest()
                    editCodeError.value = ReferralResult(error.code)
                } else {
                    handleApiError()
                }
            }
        )
    }

    /**
     * Replaces the stored referral data with just this code, always flagged as seen; a null code
     * is stored as is.
     */
    fun saveReferralCode(referralCode: String?) {
        repo.saveReferralData(ReferralData(code = referralCode, hasSeen = true))
    }
}
