package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import javax.inject.Singleton
import kotlinx.coroutines.delay
import org.json.JSONObject

// Remote API and event requests. Most API calls go through one shared retry wrapper.
@Singleton
class RemoteDataSource(
    private val apiService: ApiService,
    private val gson: Gson,
    private val apiClient: JsonRequestClient,
    private val preferences: PreferenceStore,
    private val context: Context
) {

    companion object {
        @JvmField
        var cachedInstance: az2? = null
    }

    suspend fun drop(any: JSONObject): DropResponse {
        return apiClient.request("drop", any,DropResponse::class.java)
    }

    suspend fun dropExtraDestination(body: JSONObject): DropExtraDestinationResponse {
        return apiClient.request("dropExtraDestination", body, DropExtraDestinationResponse::class.java)
    }

    suspend fun pickup(jsonObject: JSONObject): PickupResponse {
        return apiClient.request("pickup", jsonObject,PickupResponse::class.java)
    }

    suspend fun doCancel(jsonObject: JSONObject): Any {
        // This goes through requestCancel rather than the request method used by the other
        // apiClient calls.
        return apiClient.requestCancel("cancel", jsonObject,
            Any::class.java
        )
    }

    suspend fun getDocuments(body: JSONObject): ArrayList<DriverDocument> {
        return apiClient.request(
            "get_documents",
            body,
            object : TypeToken<ArrayList<DriverDocument>>() {
            }.type
        )
    }

    suspend fun sendChat(jsonObject: JSONObject): ChatResponse {
        return apiClient.requestChat("chat", jsonObject,
            ChatResponse::class.java
        )
    }

    suspend fun sendTrackOnline(log: JsonElement): xn4<Void> = retryIO {
        apiService.sendTracking("${newUrl()}/api/v3/tracking/distance_time", log)
    }

    suspend fun sendSms(queries: HashMap<String, Any>): Any = retryIO {
        apiService.sendSms("${newUrl()}/api/v3/emergency/send_sms", queries)
    }

    suspend fun sendMailApp(body: JSONObject): Any {
        return apiClient.request(
            "sendMailApp", body,
            Any::class.java
        )
    }

    suspend fun resetPassword(jsonObject: HashMap<String, Any>): ResetPasswordResponse {
        // This call is not wrapped in retryIO, so an invalid_request error here gets no refresh
        // and no second attempt.
        return apiService.resetPassword(authBaseUrl() + "/api/v2/resetPassword", jsonObject)
    }

    suspend fun callStreetETA(queries: HashMap<String, Any>): EtaResponse = retryIO {
        apiService.getEta("${newUrl()}/api/v3/eta/eta_fare_street_hailing", queries)
    }

    suspend fun callChauffeurETA(queries: HashMap<String, Any>): EtaResponse = retryIO {
        apiService.getEta("${newUrl()}/api/v3/payment/estimate_fare_meter", queries)
    }

    suspend fun getListQueue(jsonObject: JSONObject): ArrayList<QueueItem> {
        return apiClient.request("getListQueue", jsonObject,
            object : TypeToken<ArrayList<QueueItem>>() {
            }.type
        )
    }

    suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse = retryIO {
        apiService.getInbox("${reportBaseUrl()}/api/v1/report/get-inbox-app", queries)
    }

    suspend fun getListTripsOfRoute(
        page: Int,
        limit: Int,
        routeID: String,
        routeNumber: Int
    ): List<IntercityTrip> = retryIO {
        apiService.getTripsOfRoute("${newUrl()}/api/v3/intercity/trips", routeID, routeNumber, page, limit)
    }

    suspend fun getListRoute(
        page: Int,
        type: String
    ): List<IntercityRoute> = retryIO {
        apiService.getRoutes("${newUrl()}/api/v3/intercity/routes", page, type)
    }

    suspend fun getListTransactionHistory(
        queries: HashMap<String, Any>
    ): TransactionHistoryResponse = retryIO {
        apiService.getTransactionHistory("${reportBaseUrl()}/api/v1/report/driver-deposit-mobile", queries)
    }

    suspend fun searchRoute(
        departure: String,
        arrival: String
    ): List<IntercityRoute> = retryIO {
        // The fourth argument is always the fixed string "preferred".
        apiService.searchRoutes("${newUrl()}/api/v3/intercity/search-routes", departure, arrival, "preferred")
    }

    suspend fun getListDispatchAssociate(): DispatchAssociateResponse = retryIO {
        apiService.getDispatchAssociates(newUrl() + "/api/v3/associate-dispatch")
    }

    // Runs the block; on an "invalid_request" API error it refreshes, waits two seconds and runs it once more.
    suspend fun <T> retryIO(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: nn4) {
            val apiError = ApiErrorException.fromThrowable(e)
            if (apiError is ApiErrorException && apiError.error == "invalid_request") {
                // Each endpoint builds its URL inside the block, so the repeat call reads newUrl()
                // or the other base URL afresh.
                refreshToken()
                delay(2000)
                // This second attempt is outside the try, so a failure here propagates as the raw
                // exception, with no conversion and no further retry.
                return block()
            } else {
                // Any other API error is rethrown in its converted form rather than as the
                // original nn4.
                throw apiError
            }
        }

    }
}
