package unnamed

import android.content.Context
import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

// This excerpt is one part of the RemoteDataSource class. It holds the fields and a set of
// suspend calls that fetch and update data through the API service, the JSON client and the URL helpers.
// Members used here but declared in other parts:
// fun getApiUrl(): String
// fun getReportUrl(): String
// suspend fun <T> retryIO(block: suspend () -> T): T
// fun N0(): String
// fun J(server: String)
@Singleton
class RemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
    private val apiClient: JsonRequestClient,
    private val preferences: PreferenceStore,
    private val context: Context
) {
    companion object


    /**
     * Settlement history is fetched from getReportUrl(), not getApiUrl() like the other calls
     * here.
     */
    suspend fun getSettlementReport(queries: HashMap<String, Any>): oq0 = retryIO {
        apiService.p(getReportUrl() + "/api/v1/report/get-settlement-history", queries)
    }

    suspend fun updateDispatchAssociate(queries: HashMap<String, Any>): mp0 = retryIO {
        apiService.j0(getApiUrl() + "/api/v3/associate-dispatch", queries)
    }

    suspend fun editReferralCode(queries: HashMap<String, Any>): en0 = retryIO {
        apiService.u0(getApiUrl() + "/api/v3/referral/edit_code", queries)
    }

    suspend fun getShortLinkShare(queries: HashMap<String, Any>): ql0 = retryIO {
        apiService.y0(getApiUrl() + "/api/v3/deeplink", queries)
    }

    suspend fun updateDriverLocation(queries: HashMap<String, Any>): Any = retryIO {
        apiService.o0(getApiUrl() + "/api/location/f1", queries)
    }

    suspend fun getAboutSetting(queries: HashMap<String, Any>): do0 = retryIO {
        apiService.d(getApiUrl() + "/api/v3/about/get_content", queries)
    }

    suspend fun getStreetSharingETA(queries: HashMap<String, Any>): bs0 = retryIO {
        apiService.O(getApiUrl() + "/api/v3/eta/eta_fare_sharing", queries)
    }

    /**
     * This call does not go through retryIO, so any exception from C reaches the caller after one
     * attempt.
     */
    suspend fun sendLocationUpdate(body: JSONObject): Any =
        apiClient.C("f1", body, Any::class.java)

    suspend fun getBanners(queries: HashMap<String, Any>): List<ok0> = retryIO {
        apiService.B0(getApiUrl() + "/api/v3/setting/get_banner_ads", queries)
    }

    /**
     * id is inserted into the path as given; an empty id leaves the path ending in "/trips/".
     */
    suspend fun getTripDetail(id: String): tl0 = retryIO {
        apiService.r0(getApiUrl() + "/api/v3/intercity/trips/$id")
    }

    /**
     * server replaces getApiUrl() as the base and needs no trailing slash, because the path
     * already begins with "/".
     */
    suspend fun updateKeyReferralEdited(queries: HashMap<String, Any>, server: String): mn0 =
        retryIO {
            apiService.m0("$server/api/v3/referral/edited_code", queries)
        }

    suspend fun getBonusTopUp(queries: HashMap<String, Any>): oo0 = retryIO {
        apiService.e(getApiUrl() + "/api/v3/check_bonus_top_up", queries)
    }

    suspend fun referUser(body: JSONObject): gr0 {
        // J(N0()) runs once before the request and is not retried; keep it ahead of B.
        J(N0())
        return apiClient.B("refer_user", body, gr0::class.java)
    }

    suspend fun updateOnTheWayDistance(body: JSONObject): Any =
        apiClient.C("updateOnTheWayDistance", body, Any::class.java)

    suspend fun getBook(queries: HashMap<String, Any>): so0 = retryIO {
        apiService.h0(getApiUrl() + "/api/v3/booking/get_info", queries)
    }

    /**
     * Base comes from N0(), the body is a raw String, and no retryIO wrapper applies.
     */
    suspend fun getDefaultTopUpValue(body: String): pq0 =
        apiService.G(N0() + "/api/setting/default_value_topup", body)

    suspend fun setVehicle(vehicleId: String): ns0 =
        apiClient.x("setVehicle", vehicleId, ns0::class.java)

    suspend fun getBookingMarketPlace(queries: HashMap<String, Any>): vo0 = retryIO {
        apiService.n(getApiUrl() + "/api/v3/marketplace/get_bookings", queries)
    }
}
