package unnamed

import android.content.Context

import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Builds each endpoint URL by appending a fixed path to a base URL; socket calls go through
 * apiClient instead.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
    private val apiClient: JsonRequestClient,
    private val preferences: PreferenceStore,
    @ApplicationContext private val context: Context,
) {

    companion object {
        private var loginJob: Job? = null
    }

    suspend fun getContacts() = retryIO {
        val api = apiService
        // The base URL is read inside the retryIO block, so every run of the block uses its
        // current value rather than one fixed at call time.
        val url = getApiUrl() + "/api/v3/emergency/get_contacts"
        api.getContacts(url)
    }


    suspend fun getCustomerByPhone(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/get_customer_by_phone"
        api.getCustomerByPhone(url, queries)
    }

    suspend fun getClientSecret(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/payment/get_client_secret"
        api.getClientSecret(url, queries)
    }

    suspend fun getConfigRemote(appId: String): ServerRemoteConfig? = retryIO {
        val api = apiService
        // Uses a fixed host instead of getApiUrl; appId becomes the file name, so it has to be a
        // valid path segment.
        val url = "https://remote-config.example/static/$appId.json"
        api.getConfigRemote(url)
    }

    suspend fun getContentShareReferral(
        fleetId: String,
        promo: String,
        code: String,
        server: String,
    ) =
        retryIO {
            val api = apiService
            // The base comes from the server argument, not getApiUrl.
            val url = server + "/api/setting/referral_social"
            api.getContentShareReferral(url, fleetId, promo, code)
        }

    suspend fun getEarning(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        // Uses getReportUrl rather than getApiUrl.
        val url = getReportUrl() + "/api/v1/report/driver-earning"
        api.getEarning(url, queries)
    }

    suspend fun getFaceMaskAuthSetting(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/setting/facemask"
        api.getFaceMaskAuthSetting(url, queries)
    }

    suspend fun verifyFaceMask(part: FaceMaskPart) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/setting/check_facemask"
        api.verifyFaceMask(url, part)
    }

    suspend fun acceptTrip(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/intercity/accept_trip"
        api.acceptTrip(url, queries)
    }

    suspend fun offerTrip(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/intercity/trips"
        api.offerTrip(url, queries)
    }

    suspend fun withdraw(queries: HashMap<String, Any?>) = retryIO {
        val api = apiService
        val url = getApiUrl() + "/api/v3/withdrawal_request"
        api.withdraw(url, queries)
    }

    /**
     * Called directly, not through retryIO like the REST calls above.
     */
    suspend fun denyBooking(queries: ArrayList<HashMap<String, Any?>>) =
        apiService.denyBooking("${N0()}/api/v3/marketplace/deny_booking", queries)



    // SOCKET

    // Runs the socket login in its own scope so the caller is not suspended.
    fun login(queries: JSONObject, listener: Callbacks.Listener) {
        // Each call makes a new scope with its own Job that nothing here keeps or cancels, so
        // repeated calls can run side by side.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            apiClient.login(queries, listener)
        }
    }

    suspend fun logout(queries: JSONObject) =
        apiClient.request("logout", queries, Any::class.java)

    /**
     * Uses send, where the other socket calls use request.
     */
    suspend fun deny(queries: JSONObject) =
        apiClient.send("deny", queries, Any::class.java)

    suspend fun getFleetInfo(queries: JSONObject) =
        apiClient.request("getFleetInfo", queries, FleetInfoResponse::class.java)

    suspend fun noShowCountDown(queries: JSONObject) =
        apiClient.request("noShowCountDown", queries, ArriveBookingResponse::class.java)

    suspend fun noShow(queries: JSONObject) =
        apiClient.request("noShow", queries, NoShowResponse::class.java)

    /**
     * Also called directly, without retryIO.
     */
    suspend fun getLogLevel(env: String) = apiService.getLogLevel("${N0()}/api/log_level", env)

}
