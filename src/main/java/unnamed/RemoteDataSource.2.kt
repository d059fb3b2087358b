package unnamed

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * Two transports: the named events below go through apiClient, which setEndPoint must connect
 * first. The rest are HTTP calls through apiService, each wrapped in retryIO.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
    private val apiClient: JsonRequestClient,
    private val preferences: PreferenceStore,
    @ApplicationContext private val context: Context
) {


    /**
     * While connected, the server argument is ignored, so calling this with a different server
     * does not switch endpoints.
     */
    fun setEndPoint(server: String) {
        // Keep the current connection if there is one
        if (apiClient.isConnected()) return
        apiClient.connect(server, gson, ConnectionConfig.Options())
    }

    fun clearSession() {
        apiClient.clear()
    }

    /**
     * Both tokens are written in one call. updateAccessToken replaces only the access token and
     * leaves the refresh token as stored.
     */
    fun saveToken(accessToken: String, refreshToken: String) {
        preferences.saveTokens(accessToken = accessToken, refreshToken = refreshToken)
    }

    fun updateAccessToken(accessToken: String) {
        preferences.updateAccessToken(accessToken)
    }

    fun getAccessToken(): String {
        return preferences.getAccessToken()
    }

    fun getRefreshToken(): String {
        return preferences.getRefreshToken()
    }


    fun getDeviceToken(): String {
        return preferences.getDeviceToken()
    }

    suspend fun addWaypoint(params: JSONObject): AddWaypointResponse {
        return apiClient.post("addWaypoint", params, AddWaypointResponse::class.java)
    }

    /**
     * The result is typed Any, so the response is not mapped to a model class.
     */
    suspend fun updateDeviceToken(params: JSONObject): Any {
        return apiClient.post("updateDeviceToken", params, Any::class.java)
    }

    /**
     * This uses send rather than post, as does complete. Keep that if the event name or the result
     * type changes.
     */
    suspend fun driverCancel(params: JSONObject): Any {
        return apiClient.send("driver_cancel", params, Any::class.java)
    }

    suspend fun complete(params: JSONObject): Any {
        return apiClient.send("complete", params, Any::class.java)
    }

    suspend fun updateBDestination(params: JSONObject): UpdateDestinationResponse {
        return apiClient.post("updateBDestination", params, UpdateDestinationResponse::class.java)
    }

    suspend fun topupDriverBalance(params: JSONObject): TopupDriverBalanceResponse {
        return apiClient.post("topupDriverBalance", params, TopupDriverBalanceResponse::class.java)
    }

    suspend fun getSOSPhoneNumber(params: JSONObject): SosPhoneNumberResponse {
        return apiClient.post("getSOSPhoneNumber", params, SosPhoneNumberResponse::class.java)
    }

    suspend fun deleteListInbox(params: JSONObject): Any {
        return apiClient.post("deleteListInbox", params, Any::class.java)
    }

    suspend fun deleteListCreditToken(params: JSONObject): DeleteCreditTokenResponse {
        return apiClient.post("deleteListCreditToken", params, DeleteCreditTokenResponse::class.java)
    }

    suspend fun cabHailing(params: JSONObject): CabHailingResponse {
        return apiClient.post("cabHailing", params, CabHailingResponse::class.java)
    }

    suspend fun deliveryCollect(params: JSONObject): DeliveryStepResponse {
        return apiClient.post("delivery_collect", params, DeliveryStepResponse::class.java)
    }

    suspend fun deliveryComplete(params: JSONObject): DeliveryCompleteResponse {
        return apiClient.post("delivery_complete", params, DeliveryCompleteResponse::class.java)
    }

    suspend fun deliveryDeliver(params: JSONObject): DeliveryStepResponse {
        return apiClient.post("delivery_deliver", params, DeliveryStepResponse::class.java)
    }

    /**
     * Report endpoints (list-tickets, referral-earning, settlement) are built on getReportUrl()
     * with a v1 path. The other HTTP calls use getApiUrl() with v3 or unversioned paths.
     */
    suspend fun getReport(queries: HashMap<String, Any?>): ReportDto {
        // The base URL is read inside the block, so each run of the block picks up the value
        // current at that moment.
        return retryIO {
            apiService.getReport(
                url = getReportUrl() + "/api/v1/report/list-tickets-by-driver",
                queries = queries
            )
        }
    }

    suspend fun topUpForPax(queries: HashMap<String, Any?>): TopUpForPaxResponse {
        return retryIO {
            apiService.topUpForPax(
                url = getApiUrl() + "/api/v3/driver_topup_pax",
                queries = queries
            )
        }
    }

    suspend fun topUpGCash(queries: HashMap<String, Any?>): TopUpGCashResponse {
        return retryIO {
            apiService.topUpGCash(
                url = getApiUrl() + "/api/v3/topup_by_wallet",
                queries = queries
            )
        }
    }


    suspend fun updateContact(queries: HashMap<String, Any?>): Any {
        return retryIO {
            apiService.updateContact(
                url = getApiUrl() + "/api/v3/emergency/update_contact",
                queries = queries
            )
        }
    }

    suspend fun getSettingMarketPlace(queries: HashMap<String, Any?>): MarketplaceSettingResponse {
        return retryIO {
            apiService.getMarketplaceFilterSetting(
                url = getApiUrl() + "/api/v3/marketplace/filter_setting",
                queries = queries
            )
        }
    }

    /**
     * id is appended to the path as-is, with no encoding. For example, id "12" gives getApiUrl() +
     * "/api/v3/intercity/routes/12". number is sent as offset and tripType as subRoutes.
     */
    suspend fun getRouteDetail(id: String, number: Int, tripType: String): RouteDetailResponse {
        return retryIO {
            apiService.getRouteDetail(
                url = getApiUrl() + "/api/v3/intercity/routes/" + id,
                offset = number,
                subRoutes = tripType
            )
        }
    }

    suspend fun getReferralReport(queries: HashMap<String, Any?>): ReferralReportResponse {
        return retryIO {
            apiService.getReferralReport(
                url = getReportUrl() + "/api/v1/report/referral-earning",
                queries = queries
            )
        }
    }

    suspend fun updateBankingInfo(queries: HashMap<String, Any?>): BankProfileResponse {
        return retryIO {
            apiService.updateBankProfile(
                url = getApiUrl() + "/api/v3/update_bank_profile",
                queries = queries
            )
        }
    }

    suspend fun getReportSettlement(queries: HashMap<String, Any?>): SettlementReportResponse {
        return retryIO {
            apiService.getReportSettlement(
                url = getReportUrl() + "/api/v1/report/get-report-settlement",
                queries = queries
            )
        }
    }

    suspend fun trackNotify(queries: HashMap<String, Any?>): Any {
        return retryIO {
            apiService.trackNotification(
                url = getApiUrl() + "/api/notification_tracking",
                queries = queries
            )
        }
    }

    /**
     * url is used exactly as the caller passes it. No base URL is prepended, unlike the other HTTP
     * calls.
     */
    suspend fun translate(url: String, to: String, input: String, fleetId: String, userId: String): TranslateResponse {
        return retryIO {
            apiService.translate(url, to, input, fleetId, userId)
        }
    }


}
