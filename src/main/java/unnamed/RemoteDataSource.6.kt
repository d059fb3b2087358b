package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

// This excerpt is one part of the RemoteDataSource class. It holds the request
// functions for fleet info, other apps, flights, groups, language, heat maps,
// inbox, contacts, tokens, trips and booking actions. The members it uses from
// the other parts are listed below:
// private fun getApiUrl(): String
// private fun getReportUrl(): String
// fun getBaseUrl(): String
// private suspend fun requestOAuthTokenFor(queries: HashMap<String, Any>): TokenResponse
// suspend fun <T> retryIO(block: suspend () -> T): T
@Singleton
class RemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
    private val apiClient: JsonRequestClient,
    private val dbSource: PreferenceStore,
    private val context: Context,
) {

    suspend fun getFleetInfoById(fleetId: String, baseUrl: String) : FleetInfoResponse{
        val queries = HashMap<String, Any>()
        queries["fleetId"] = fleetId
        // The caller supplies baseUrl instead of getApiUrl(), so the lookup can go to another
        // server, and that same baseUrl is cached with the result.
        return apiService.post("$baseUrl/api/fleet/get-by-id",queries).apply {
            // Fleet info is cached only on a 200 code, under the fleetId the response carries. The
            // response is returned to the caller whatever its code.
            if (this.returnCode == HttpURLConnection.HTTP_OK) {
                dbSource.saveFleetInfo(this.fleetId, baseUrl, this)
            }
        }
    }

    suspend fun otherApps(queries: HashMap<String, Any>) : Any? {
        return retryIO{ apiService.getOtherApps("${getApiUrl()}/api/v3/setting/other_apps", queries) }
    }

    suspend fun getFlightInfo(main: JSONObject) : FlightInfoResponse {
        return apiClient.request(requestId = "getFlightInfo", main = main, clazz = FlightInfoResponse::class.java)
    }

    fun refreshToken() {
        val queries = HashMap<String, Any>()
        // A job that has finished or been cancelled reports isActive false, so a new refresh may
        // start then. Calls made while one is still running return at once and start no second
        // request.
        if (job?.isActive == true) { return }
        // The new scope has its own SupervisorJob and is tied to no caller, so refreshToken
        // returns before the token arrives and the refresh outlives the calling screen.
        job = ViewUtils.launchTask(
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
            executor = { requestOAuthTokenFor(queries) },
            background = {
                Gson().toJson(it).apply {
                    // The whole token response is stored as one JSON string.
                    dbSource.saveToken(this)
                }
            },
        )
    }

    suspend fun bookIn(): Int {
        return apiClient.request(requestId = "bookIn", main = JSONObject(), clazz = Int::class.java)
    }

    suspend fun bookOff(driverEta: Int): Int {
        return apiClient.request(
            requestId = "bookOff",
            main = JSONObject().apply { if (driverEta != -1) put("minutes", driverEta) },
            clazz = Int::class.java
        )
    }

    suspend fun arriveBooking(main: JSONObject): ArriveBookingResponse {
        return apiClient.request(requestId = "arrive_booking", main = main, clazz = ArriveBookingResponse::class.java)
    }

    suspend fun requestChangePaymentMethod(main: JSONObject): Any? {
        return apiClient.request(requestId = "request_change_payment_method", main = main, clazz = Any::class.java)
    }

    suspend fun getListCard(main: JSONObject): ListCardResponse {
        return apiClient.request(requestId = "getListCard", main = main, clazz = ListCardResponse::class.java)
    }

    suspend fun getGroupBookingDetail(queries: HashMap<String, Any>): GroupBookingDetailResponse {
        return retryIO { apiService.getGroupBooking("${getApiUrl()}/api/manifest/get-group",queries)}
    }

    suspend fun pushLanguage(queries: HashMap<String, Any>) : Any? {
        return retryIO{ apiService.updateLanguage("${getApiUrl()}/api/v3/setting/update_language", queries) }
    }

    suspend fun getHeatMapsLocation(queries: HashMap<String, Any>) : HeatMapsLocationResponse {
        return retryIO { apiService.getHeatMapsAdvance("${getApiUrl()}/api/v3/heatmap_advance", queries) }
    }

    suspend fun readInbox(main: JSONObject): Any?  {
        return apiClient.requestPlain(requestId = "readInbox", main = main, returnType = (Any::class.java as Type)
        )
    }

    suspend fun addContact(queries: HashMap<String, Any>): Any? {
        return retryIO { apiService.addContact("${getApiUrl()}/api/v3/emergency/add_contact", queries) }
    }

    suspend fun getInboxDetail(contentId: String): InboxDetailResponse {
        // contentId is put into the path as given.
        return retryIO { apiService.getInboxContent(getReportUrl()+"/api/v1/object/InboxContent/$contentId") }
    }

    suspend fun received(main: JSONObject): Any? {
        return apiClient.requestPlain(requestId = "received", main = main, returnType = (Any::class.java as Type)
        )
    }

    suspend fun createCreditToken(main: JSONObject): CreditTokenResponse {
        return apiClient.request(requestId = "createCreditToken", main = main, clazz = CreditTokenResponse::class.java)
    }

    suspend fun getInboxUnread(queries: HashMap<String, Any>): InboxUnreadResponse {
        return retryIO { apiService.getInboxNotification(getReportUrl()+"/api/v1/report/inbox-notification", queries) }
    }

    suspend fun receivedMP(main: JSONObject) : Any? {
        return apiClient.requestPlain(requestId = "receivedMP", main = main, returnType = (Any::class.java as Type)
        )
    }

    suspend fun addSignature(main: JSONObject): SignatureResponse {
        return apiClient.request(requestId = "addSignature", main = main, clazz = SignatureResponse::class.java)
    }

    suspend fun getIntercityZoneName(geo: String): IntercityZoneResponse {
        return retryIO { apiService.getZoneByGeo("${getApiUrl()}/api/v3/intercity/getzonebygeo", geo) }
    }

    suspend fun getMyTrips(main: JSONObject): ConfirmedResponse {
        val type: Type = object : TypeToken<ConfirmedResponse>() {}.type
        return apiClient.request(requestId = "getMyTrips", main = main, clazz = type)
    }

    suspend fun removeContact(queries: HashMap<String, Any>): Any? {
        return retryIO { apiService.removeContact("${getApiUrl()}/api/v3/emergency/remove_contact", queries) }
    }

    suspend fun removeBankProfile(queries: HashMap<String, Any>): Any? {
        // This request is sent once, without retryIO, as a form post to getBaseUrl().
        return apiService.postForm("${getBaseUrl()}/api/v3/remove_bank_profile", queries)
    }

    companion object {
        // Shared across instances so only one token refresh runs at a time
        private var job: Job? = null
    }
}
