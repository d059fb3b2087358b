package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class RemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
    private val preferences: PreferenceStore,
    private val apiClient: JsonRequestClient,
    private val gson: Gson
) {

    companion object

    suspend fun getBookingsFinished(id: String): FinishedTripsResponse = retryIO {
        apiService.getEarningAll(getApiUrl() + "/api/v3/intercity/finishedtrips/$id")
    }

    suspend fun uploadDeliveryImage(part: k63.c_2?, description: o63?): List<String> = retryIO {
        apiService.uploadImageDelivery(getApiUrl() + "/api/v3/delivery/upload", part, description)
    }

    /**
     * isPre picks the accept_pre endpoint instead of accept; both return AcceptBookingResponse.
     */
    suspend fun acceptJob(queries: HashMap<String, Any>?, isPre: Boolean): AcceptBookingResponse {
        return if (isPre) {
            retryIO {
                apiService.acceptPre(
                    getApiUrl() + "/api/v3/booking/accept_pre",
                    queries
                )
            }
        } else {
            retryIO {
                apiService.accept(
                    getApiUrl() + "/api/v3/booking/accept",
                    queries
                )
            }
        }
    }

    suspend fun uploadDocumentStripe(queries: HashMap<String, Any>?): GatewayFileResponse = retryIO {
        apiService.verifyGateway(getApiUrl() + "/api/v3/gateway_file_id", queries)
    }


    suspend fun getCashWalletInfo(queries: HashMap<String, Any>?): CashWalletInfo = retryIO {
        apiService.getCashWalletInfo(getApiUrl() + "/api/v3/cash_wallet_info", queries)
    }

    suspend fun getCashWalletHistory(queries: HashMap<String, Any>?): TransactionHistoryResponse = retryIO {
        // This endpoint is built on getReportUrl() with a v1 path, unlike the other calls here,
        // which use getApiUrl() and v3.
        apiService.getCashWalletHistory(getReportUrl() + "/api/v1/report/transaction-history", queries)
    }

    suspend fun getWalletBalance(queries: HashMap<String, Any>?): WalletInfo? = retryIO {
        apiService.getWalletBalance(getApiUrl() + "/api/v3/get_wallet_info", queries)
    }

    suspend fun acceptBooking(queries: HashMap<String, Any>?): AcceptBookingResponse = retryIO {
        apiService.getBookingRequest(getApiUrl() + "/api/v3/marketplace/accept_booking", queries)
    }

    suspend fun updateStatusSetting(queries: HashMap<String, Any>?): ToggleIncomingJobResponse = retryIO {
        apiService.updateStatus(getApiUrl() + "/api/v3/toggle-incoming-job", queries)
    }

    suspend fun loadMessage(bookId: String?): List<ChatMessage> = retryIO {
        apiService.getMessage(getApiUrl() + "/api/v3/logchat", bookId)
    }

    suspend fun uploadImageChat(part: k63.c_2?, requestBody: o63?): List<String> = retryIO {
        // uploadImage takes the request body before the part, the reverse of this method's
        // parameter order.
        apiService.uploadImage(getApiUrl() + "/api/v3/chat/upload", requestBody, part)
    }


    fun isConnected(): Boolean = apiClient.isConnected()

    /**
     * Calls from here down go through apiClient by action name with a JSON payload rather than
     * through apiService with a full URL.
     */
    suspend fun updateProfile(data: JSONObject): EditProfileResponse =
        apiClient.requestJson("editProfile", data, EditProfileResponse::class.java)

    suspend fun retrieveCars(data: JSONObject): List<LicensePlate>? {
        // The anonymous TypeToken subclass keeps the element type List<LicensePlate> at runtime; a
        // plain class literal would lose it to erasure.
        val listType = object : TypeToken<List<LicensePlate>>() {}.type
        return apiClient.requestJson("getCars", data, listType)
    }

    suspend fun joinQueue(data: JSONObject?): JoinQueueResponse =
        apiClient.requestJson("joinQueue", data, JoinQueueResponse::class.java)

    suspend fun leaveQueue(data: JSONObject): LeaveQueueResponse =
        apiClient.requestJson("leaveQueue", data, LeaveQueueResponse::class.java)

    /**
     * Same pre/normal split as acceptJob, choosing the action name instead of the URL.
     */
    suspend fun acceptJobRequest(
        data: JSONObject?,
        isPre: Boolean
    ): AcceptBookingResponse =
        apiClient.requestJson(if (isPre) "acceptPre" else "accept", data, AcceptBookingResponse::class.java)

}
