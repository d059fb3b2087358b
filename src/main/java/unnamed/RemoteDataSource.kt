package unnamed

import android.content.Context
import android.location.Location
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class RemoteDataSource @Inject constructor(
    private val menuApi: MenuApi,
    private val appApi: AppApi,
    private val gson: Gson,
    private val socket: SocketClient,
    private val dbSource: DbSource,
    private val context: Context
) {
    companion object {
        var cachedInstance: InstanceCache? = null
    }

    suspend fun checkFleetCode(
        envUrl: String,
        fleetCode: String,
        codeCountry: String?,
        location: Location?,
        appName: String?
    ): FleetInfoResponse {
        val queryMap = hashMapOf<String, Any?>()
        queryMap["fleetId"] = fleetCode
        // Country and app name are sent only when non-empty, so an empty string is treated like
        // null.
        if (!codeCountry.isNullOrEmpty()) {
            queryMap["countryCode"] = codeCountry
        }
        if (!appName.isNullOrEmpty()) {
            queryMap["appName"] = appName
        }
        queryMap["platform"] = "android"
        location?.let {
            // Longitude comes before latitude, as in GeoJSON; the key is left out when no location
            // is given.
            queryMap["geo"] = doubleArrayOf(it.longitude, it.latitude)
        }
        val response: FleetInfoResponse = appApi.getFleetInfo("$envUrl/api/fleet/info", queryMap)
        // Global zones are stored whatever the return code; only a 200 response also stores the
        // fleet info, keyed by fleetId and envUrl.
        dbSource.saveGlobalZones(response.globalZones)
        if (response.returnCode == 200) {
            dbSource.saveFleetInfo(
                response.fleetId,
                envUrl,
                response
            )
        }
        return response
    }

    suspend fun getMenu(menuId: String, currencyISO: String): MenuResponse {
        return retryIO {
            // The stored token is sent with a "Token " scheme prefix, along with the app language.
            menuApi.getMenu("$menuUrl/menu/$menuId", currencyISO, "Token ${dbSource.getToken()}", AppUtils.getLanguage(context))
        }
    }

    suspend fun getMenuDetail(queries: HashMap<String, Any?>): MenuDetailResponse {
        return retryIO {
            menuApi.getMenuDetail("$menuUrl/item/get_items_output_data", queries, "Token ${dbSource.getToken()}", AppUtils.getLanguage(context))
        }
    }

    /**
     * Fills the caller's body map in place. With no stored user the body is sent unchanged,
     * without grant or client fields.
     */
    private suspend fun requestOAuthToken(body: HashMap<String, Any>): TokenResponse {
        val user = dbSource.getUser()
        if (user != null) {
            // Login type 1 signs in with username and password, any other type with the phone number
            if (dbSource.getLoginType() == 1) {
                // Missing credentials are sent as empty strings rather than left out.
                body["username"] = user.userName ?: ""
                body["password"] = user.password ?: ""
                body["grant_type"] = "password"
            } else {
                // The phone object is added only when phoneFormat is set; the device_token grant
                // is used either way.
                user.phoneFormat?.let { logins ->
                    body["phone"] = hashMapOf<String, Any?>().also {
                        it["number"] = logins.number
                        it["country"] = logins.country
                    }
                }
                body["grant_type"] = "device_token"
            }
            body["device_token"] = user.imei ?: ""
            val cliendId = AuthUtils.getClientId(user.fleetId)
            // Index 1 of the stored client credentials holds the secret.
            var secret: String? = dbSource.getClientCredentials()[1]
            if (secret.isNullOrEmpty()) {
                // Without a stored secret, it is derived from the client id
                secret = AuthUtils.getClientSecret(cliendId)
            }
            body["client_id"] = cliendId
            body["client_secret"] = secret
        }
        return appApi.getOAuthToken("$apiUrl/oauth/app/token", body)
    }

    fun selectBook(bookId: String) {
        socket.selectBook(bookId)
    }

    fun socketEvents(): SocketConnection.Events {
        return socket.socketEvents()
    }

    suspend fun getPosition(body: JSONObject): Any {
        return socket.emit("getPosition", body, Any::class.java)
    }

    suspend fun checkDriverBalance(params: JSONObject, isSocket: Boolean): DriverBalanceResponse {
        // isSocket chooses between emitting over the socket connection and emitWithoutSocket for
        // the same event name.
        return if (isSocket) {
            socket.emit("checkDriverBalance", params, DriverBalanceResponse::class.java)
        } else {
            socket.emitWithoutSocket("checkDriverBalance", params, DriverBalanceResponse::class.java)
        }
    }

    suspend fun changePassword(params: JSONObject): ChangePasswordResponse {
        return socket.emit("changePassword", params, ChangePasswordResponse::class.java)
    }

    suspend fun streetSharing(params: JSONObject): StreetSharingResponse {
        return socket.emit("streetSharing", params, StreetSharingResponse::class.java)
    }

    suspend fun startGroupBookings(queries: HashMap<String, Any>): StartGroupBookingsResponse {
        return retryIO {
            appApi.startManifest("$apiUrl/api/manifest/start", queries)
        }
    }

    suspend fun startTrip(params: JSONObject): StartTripResponse {
        return socket.emit("startTrip", params, StartTripResponse::class.java)
    }

    suspend fun startTripIntercity(params: JSONObject): StartTripIntercityResponse {
        return socket.emit("startTripIntercity", params, StartTripIntercityResponse::class.java)
    }

    suspend fun cancelTripIntercity(params: JSONObject): CancelTripIntercityResponse {
        return socket.emit("cancelTripIntercity", params, CancelTripIntercityResponse::class.java)
    }

    suspend fun checkIntercity(): IntercityNotificationResponse {
        return retryIO {
            appApi.getIntercityNotifications("$apiUrl/api/v3/intercity/notifications", "all")
        }
    }

    suspend fun checkIntercityInList(): IntercityNotificationResponse {
        return retryIO {
            appApi.getIntercityRouteNotifications("$apiUrl/api/v3/intercity/route-notifications")
        }
    }

    suspend fun checkBankingStatus(queries: HashMap<String, Any>): BankingStatusResponse {
        return retryIO {
            appApi.checkStripeAchToken("$apiUrl/api/v3/check_stripe_ACHToken", queries)
        }
    }

    suspend fun getTicketDetail(params: JSONObject): TicketDetailResponse {
        return socket.emit("ticketDetail", params, TicketDetailResponse::class.java)
    }

    suspend fun checkRequiredFields(queries: HashMap<String, Any>): RequiredFieldsResponse {
        return retryIO {
            appApi.getRequiredFields("$apiUrl/api/v2/get_required_fields", queries)
        }
    }

    suspend fun getReferralHistoryNew(queries: HashMap<String, Any>): ReferralHistoryResponse {
        return retryIO {
            // Report endpoints are built on reportUrl instead of apiUrl.
            appApi.getReferralHistory("$reportUrl/api/v1/report/app-referral-history", queries)
        }
    }

    suspend fun getReceipt(queries: HashMap<String, Any>): ReceiptResponse {
        return retryIO {
            appApi.getTicketsByDriverAndStatus("$reportUrl/api/v1/report/list-tickets-by-driver-and-status", queries)
        }
    }

    suspend fun sos(params: JSONObject): Any {
        return socket.emit("sos", params, Any::class.java)
    }

    suspend fun getTokenMapProvider(params: JSONObject): Any {
        // Unlike the other socket calls, this one goes through emitDirect.
        return socket.emitDirect("getTokenMapProvider", params, Any::class.java)
    }

}
