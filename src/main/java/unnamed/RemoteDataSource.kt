/*
 * Gives the rest of the app one entry point to the server, over two transports. HTTP calls go
 * through apiService or menuApi. Each builds its URL when called, from a base held in
 * PreferenceStore (API, report, menu or app server) or from a base the caller passes in. Named
 * events with JSON bodies go through apiClient, which setEndPoint connects unless it is already
 * connected. Most HTTP calls are wrapped in retryIO. On an "invalid_request" API error it starts
 * refreshToken, waits two seconds and runs the call once more. refreshToken builds OAuth
 * credentials from the stored user, saves the serialized reply, and uses the companion job so that
 * only one refresh is active across instances.
 */
package unnamed

import android.content.Context
import android.location.Location
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

// Remote API and event requests. Most API calls go through one shared retry wrapper.
/**
 * Two transports: the named events below go through apiClient, which setEndPoint must connect
 * first. The rest are HTTP calls through apiService, each wrapped in retryIO.
 *
 * Builds each endpoint URL by appending a fixed path to a base URL; socket calls go through
 * apiClient instead.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val apiService: ApiService,
    private val menuApi: MenuApi,
    private val gson: Gson,
    private val apiClient: JsonRequestClient,
    private val preferences: PreferenceStore,
    @ApplicationContext private val context: Context
) {
    /**
     * Companion members are static, so this state is shared by every RemoteDataSource object,
     * whatever scope the injector gives the class.
     */
    companion object {
        @JvmField
        var cachedInstance: InstanceCache? = null
        private var loginJob: Job? = null
        // Shared across instances so only one token refresh runs at a time
        private var job: Job? = null
    }

    /** Menu service base, from the stored server settings. */
    private val menuUrl: String get() = preferences.getMenuUrl()

    /** API base (no trailing slash), read from the stored server settings on every call. */
    private fun getApiUrl(): String = preferences.getApiUrl()

    /** Report-server base for /api/v1/report/... and /api/v1/object/..., from the stored server settings. */
    private fun getReportUrl(): String = preferences.getReportUrl()

    /** The app server, also the socket endpoint. */
    fun getBaseUrl(): String = preferences.getServerUrl()

    /**
     * Looks up a fleet against the caller's envUrl rather than a stored base. It is not wrapped in
     * retryIO, so any exception from getFleetInfo reaches the caller after one attempt.
     */
    suspend fun checkFleetCode(
        envUrl: String,
        fleetCode: String,
        codeCountry: String?,
        location: Location?,
        appName: String?
    ): FleetInfoResponse {
        // Values are typed Any? so that strings and the DoubleArray for geo can share one map.
        // Example: fleetCode "F1", codeCountry null, appName "" and location null give only
        // fleetId=F1 and platform=android.
        val queryMap = hashMapOf<String, Any?>()
        queryMap["fleetId"] = fleetCode
        // isNullOrEmpty skips both null and an empty string, so no blank countryCode key is sent;
        // appName below follows the same rule.
        if (!codeCountry.isNullOrEmpty()) {
            queryMap["countryCode"] = codeCountry
        }
        if (!appName.isNullOrEmpty()) {
            queryMap["appName"] = appName
        }
        queryMap["platform"] = "android"
        location?.let {
            // Longitude comes first, then latitude. A null location leaves the geo key out
            // entirely instead of sending zeros.
            queryMap["geo"] = doubleArrayOf(it.longitude, it.latitude)
        }
        val response: FleetInfoResponse = apiService.getFleetInfo("$envUrl/api/fleet/info", queryMap)
        // Global zones are saved before the returnCode check, so they are stored even when the
        // lookup reports a failure code.
        preferences.saveGlobalZones(response.globalZones)
        // Fleet info is stored, with envUrl as its base, only when the body's returnCode is 200.
        // Other codes are still returned to the caller and leave the stored fleet untouched.
        if (response.returnCode == 200) {
            preferences.saveFleetInfo(
                response.fleetId,
                envUrl,
                response
            )
        }
        return response
    }

    /**
     * Menu calls use the menu base and send the header "Token " followed by the stored token, plus
     * the app language read from context. The token is read inside the retry block, so a second
     * attempt after a refresh uses whatever token is stored by then.
     */
    suspend fun getMenu(menuId: String, currencyISO: String): MenuResponse {
        return retryIO {
            menuApi.getMenu("$menuUrl/menu/$menuId", currencyISO, "Token ${preferences.getToken()}", AppUtils.getLanguage(context))
        }
    }

    /**
     * Same header and language pattern as getMenu. The queries map is passed on unchanged.
     */
    suspend fun getMenuDetail(queries: HashMap<String, Any?>): MenuDetailResponse {
        return retryIO {
            menuApi.getMenuDetail("$menuUrl/item/get_items_output_data", queries, "Token ${preferences.getToken()}", AppUtils.getLanguage(context))
        }
    }

    /**
     * Adds grant fields and client credentials to the caller's mutable map in place, then posts it
     * to /oauth/app/token on the API base. With no stored user nothing is added, and the map goes
     * out as passed; from refreshToken that map is empty.
     */
    private suspend fun requestOAuthToken(body: HashMap<String, Any>): TokenResponse {
        val user = preferences.getUser()
        if (user != null) {
            // Login type 1 signs in with username and password, any other type with the phone number
            if (preferences.getLoginType() == 1) {
                // A null username or password becomes an empty string, so both keys are present
                // whenever login type 1 is stored.
                body["username"] = user.userName ?: ""
                body["password"] = user.password ?: ""
                body["grant_type"] = "password"
            } else {
                // The nested phone object, with number and country, is added only when phoneFormat
                // is non-null. grant_type is set to device_token either way.
                user.phoneFormat?.let { logins ->
                    body["phone"] = hashMapOf<String, Any?>().also {
                        it["number"] = logins.number
                        it["country"] = logins.country
                    }
                }
                body["grant_type"] = "device_token"
            }
            // device_token is sent for both grant types, taken from the user's imei, or an empty
            // string when imei is null.
            body["device_token"] = user.imei ?: ""
            // The client id is worked out from the stored user's fleetId on every token request,
            // not cached here.
            val cliendId = AuthUtils.getClientId(user.fleetId)
            // Index 1 of the stored client credentials is read as the secret. A null or empty
            // value falls through to the derived secret below.
            var secret: String? = preferences.getClientCredentials()[1]
            if (secret.isNullOrEmpty()) {
                // Without a stored secret, it is derived from the client id
                secret = AuthUtils.getClientSecret(cliendId)
            }
            body["client_id"] = cliendId
            body["client_secret"] = secret
        }
        return apiService.getOAuthToken("${getApiUrl()}/oauth/app/token", body)
    }

    fun selectBook(bookId: String) {
        apiClient.selectBook(bookId)
    }

    /**
     * Returns apiClient's own events object without wrapping it, so listeners attach to the client
     * directly.
     */
    fun socketEvents(): SocketConnection.Events {
        return apiClient.socketEvents()
    }

    suspend fun getPosition(body: JSONObject): Any {
        return apiClient.emit("getPosition", body, Any::class.java)
    }

    /**
     * isSocket only chooses between emit and emitWithoutSocket. The event name, params and result
     * type are the same on both paths.
     */
    suspend fun checkDriverBalance(params: JSONObject, isSocket: Boolean): DriverBalanceResponse {
        return if (isSocket) {
            apiClient.emit("checkDriverBalance", params, DriverBalanceResponse::class.java)
        } else {
            apiClient.emitWithoutSocket("checkDriverBalance", params, DriverBalanceResponse::class.java)
        }
    }

    suspend fun changePassword(params: JSONObject): ChangePasswordResponse {
        return apiClient.emit("changePassword", params, ChangePasswordResponse::class.java)
    }

    suspend fun streetSharing(params: JSONObject): StreetSharingResponse {
        return apiClient.emit("streetSharing", params, StreetSharingResponse::class.java)
    }

    /**
     * Posts the queries to the manifest start endpoint on the API base, inside retryIO.
     */
    suspend fun startGroupBookings(queries: HashMap<String, Any>): StartGroupBookingsResponse {
        return retryIO {
            apiService.startManifest("${getApiUrl()}/api/manifest/start", queries)
        }
    }

    suspend fun startTrip(params: JSONObject): StartTripResponse {
        return apiClient.emit("startTrip", params, StartTripResponse::class.java)
    }

    suspend fun startTripIntercity(params: JSONObject): StartTripIntercityResponse {
        return apiClient.emit("startTripIntercity", params, StartTripIntercityResponse::class.java)
    }

    suspend fun cancelTripIntercity(params: JSONObject): CancelTripIntercityResponse {
        return apiClient.emit("cancelTripIntercity", params, CancelTripIntercityResponse::class.java)
    }

    /**
     * Passes the fixed value "all" as the filter argument. checkIntercityInList below calls the
     * route-notifications path with no extra argument.
     */
    suspend fun checkIntercity(): IntercityNotificationResponse {
        return retryIO {
            apiService.getIntercityNotifications("${getApiUrl()}/api/v3/intercity/notifications", "all")
        }
    }

    suspend fun checkIntercityInList(): IntercityNotificationResponse {
        return retryIO {
            apiService.getIntercityRouteNotifications("${getApiUrl()}/api/v3/intercity/route-notifications")
        }
    }

    suspend fun checkBankingStatus(queries: HashMap<String, Any>): BankingStatusResponse {
        return retryIO {
            apiService.checkStripeAchToken("${getApiUrl()}/api/v3/check_stripe_ACHToken", queries)
        }
    }

    suspend fun getTicketDetail(params: JSONObject): TicketDetailResponse {
        return apiClient.emit("ticketDetail", params, TicketDetailResponse::class.java)
    }

    suspend fun checkRequiredFields(queries: HashMap<String, Any>): RequiredFieldsResponse {
        return retryIO {
            apiService.getRequiredFields("${getApiUrl()}/api/v2/get_required_fields", queries)
        }
    }

    suspend fun getReferralHistoryNew(queries: HashMap<String, Any>): ReferralHistoryResponse {
        return retryIO {
            // Report endpoints are built on getReportUrl() instead of getApiUrl().
            apiService.getReferralHistory("${getReportUrl()}/api/v1/report/app-referral-history", queries)
        }
    }

    suspend fun getReceipt(queries: HashMap<String, Any>): ReceiptResponse {
        return retryIO {
            apiService.getTicketsByDriverAndStatus("${getReportUrl()}/api/v1/report/list-tickets-by-driver-and-status", queries)
        }
    }

    suspend fun sos(params: JSONObject): Any {
        return apiClient.emit("sos", params, Any::class.java)
    }

    /**
     * Uses emitDirect, unlike the emit calls around it; the result is decoded as Any.
     */
    suspend fun getTokenMapProvider(params: JSONObject): Any {
        return apiClient.emitDirect("getTokenMapProvider", params, Any::class.java)
    }

    /**
     * When apiClient reports it is connected, the server argument is ignored, even if it names a
     * different server. Otherwise the client connects to it with the injected gson and a default
     * ConnectionConfig.Options().
     */
    fun setEndPoint(server: String?) {
        // Keep the current connection if there is one
        if (apiClient.isConnected()) return
        apiClient.connect(server, gson, ConnectionConfig.Options())
    }

    fun clearSession() {
        apiClient.clear()
    }

    /**
     * Stores both tokens in one call; updateAccessToken below passes only a new access token.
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

    /** The stored login type (PreferenceStore.getLoginType), for the facade's getUserType. */
    fun getLoginType(): Int = preferences.getLoginType()

    /** The fleet found by the last fleet lookup (PreferenceStore.getFleetId). */
    fun getFleetId(): String? = preferences.getFleetId()

    /**
     * addWaypoint through deliveryDeliver each call post or send on apiClient for a fixed event
     * name, with none of the retry handling that the HTTP calls get.
     */
    suspend fun addWaypoint(params: JSONObject): AddWaypointResponse {
        return apiClient.post("addWaypoint", params, AddWaypointResponse::class.java)
    }

    suspend fun updateDeviceToken(params: JSONObject): Any {
        return apiClient.post("updateDeviceToken", params, Any::class.java)
    }

    /**
     * driver_cancel and complete go through send, while the events around them go through post.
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

    /**
     * delivery_collect and delivery_deliver both decode to DeliveryStepResponse, while
     * delivery_complete has its own response type.
     */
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
     * Report lists are read from the report base, with the URL and queries passed as named
     * arguments inside retryIO.
     */
    suspend fun getReport(queries: HashMap<String, Any?>): ReportDto {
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
     * id is appended to the routes path as given, number travels as offset and tripType as
     * subRoutes. Example: id "r7", number 2, tripType "x" requests .../intercity/routes/r7 with
     * offset 2 and subRoutes "x".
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
     * The caller supplies the full URL, so no stored base is applied; the other four values are
     * passed as separate arguments.
     */
    suspend fun translate(url: String, to: String, input: String, fleetId: String, userId: String): TranslateResponse {
        return retryIO {
            apiService.translate(url, to, input, fleetId, userId)
        }
    }

    suspend fun getSettlementReport(queries: HashMap<String, Any>): ReceiptInfo = retryIO {
        apiService.getSettlementHistory(getReportUrl() + "/api/v1/report/get-settlement-history", queries)
    }

    suspend fun updateDispatchAssociate(queries: HashMap<String, Any>): CashWallet = retryIO {
        apiService.updateDispatchAssociate(getApiUrl() + "/api/v3/associate-dispatch", queries)
    }

    suspend fun editReferralCode(queries: HashMap<String, Any>): ReferralResult = retryIO {
        apiService.editReferralCode(getApiUrl() + "/api/v3/referral/edit_code", queries)
    }

    suspend fun getShortLinkShare(queries: HashMap<String, Any>): RouteStops = retryIO {
        apiService.getDeepLink(getApiUrl() + "/api/v3/deeplink", queries)
    }

    /**
     * Sends to the HTTP path /api/location/f1 with retry. sendLocationUpdate below sends the
     * socket event "f1" with no retry.
     */
    suspend fun updateDriverLocation(queries: HashMap<String, Any>): Any = retryIO {
        apiService.updateLocation(getApiUrl() + "/api/location/f1", queries)
    }

    suspend fun getAboutSetting(queries: HashMap<String, Any>): DailyReport = retryIO {
        apiService.getAboutContent(getApiUrl() + "/api/v3/about/get_content", queries)
    }

    suspend fun getStreetSharingETA(queries: HashMap<String, Any>): StatusCheck = retryIO {
        apiService.getEtaFareSharing(getApiUrl() + "/api/v3/eta/eta_fare_sharing", queries)
    }

    /**
     * This call does not go through retryIO, so any exception from emit reaches the caller after one
     * attempt.
     */
    suspend fun sendLocationUpdate(body: JSONObject): Any =
        apiClient.emit("f1", body, Any::class.java)

    suspend fun getBanners(queries: HashMap<String, Any>): List<OfferItem> = retryIO {
        apiService.getBannerAds(getApiUrl() + "/api/v3/setting/get_banner_ads", queries)
    }

    suspend fun getTripDetail(id: String): Trip = retryIO {
        apiService.getIntercityTrip(getApiUrl() + "/api/v3/intercity/trips/$id")
    }

    /**
     * Uses the caller's server as the base instead of getApiUrl, so a retry from retryIO goes to
     * that same server.
     */
    suspend fun updateKeyReferralEdited(queries: HashMap<String, Any>, server: String): UserProfile =
        retryIO {
            apiService.updateReferralEditedCode("$server/api/v3/referral/edited_code", queries)
        }

    suspend fun getBonusTopUp(queries: HashMap<String, Any>): OrderHistory = retryIO {
        apiService.checkBonusTopUp(getApiUrl() + "/api/v3/check_bonus_top_up", queries)
    }

    suspend fun referUser(body: JSONObject): PaymentResponse {
        // setEndPoint(getBaseUrl()) runs once before the request and is not retried; keep it ahead of send.
        setEndPoint(getBaseUrl())
        return apiClient.send("refer_user", body, PaymentResponse::class.java)
    }

    /**
     * Socket event with no retryIO wrapper, so a failure reaches the caller after one attempt.
     */
    suspend fun updateOnTheWayDistance(body: JSONObject): Any =
        apiClient.emit("updateOnTheWayDistance", body, Any::class.java)

    suspend fun getBook(queries: HashMap<String, Any>): ShiftResponse = retryIO {
        apiService.getBookingInfo(getApiUrl() + "/api/v3/booking/get_info", queries)
    }

    /**
     * Base comes from getBaseUrl(), the body is a raw String, and no retryIO wrapper applies.
     */
    suspend fun getDefaultTopUpValue(body: String): ProfileImage =
        apiService.getDefaultTopUpValue(getBaseUrl() + "/api/setting/default_value_topup", body)

    /**
     * vehicleId is sent as a bare String, unlike the other send calls here, which pass a
     * JSONObject.
     */
    suspend fun setVehicle(vehicleId: String): NewsResponse =
        apiClient.send("setVehicle", vehicleId, NewsResponse::class.java)

    suspend fun getBookingMarketPlace(queries: HashMap<String, Any>): VehicleResponse = retryIO {
        apiService.getMarketplaceBookings(getApiUrl() + "/api/v3/marketplace/get_bookings", queries)
    }

    suspend fun getBookingsFinished(id: String): FinishedTripsResponse = retryIO {
        apiService.getEarningAll(getApiUrl() + "/api/v3/intercity/finishedtrips/$id")
    }

    /**
     * The part and description may be null and are passed on as they are; the server's reply is
     * read as a list of strings.
     */
    suspend fun uploadDeliveryImage(part: MultipartBody.Part?, description: RequestBody?): List<String> = retryIO {
        apiService.uploadImageDelivery(getApiUrl() + "/api/v3/delivery/upload", part, description)
    }

    /**
     * isPre chooses the accept_pre endpoint or the plain accept endpoint. Both decode to
     * AcceptBookingResponse and both go through retryIO; acceptJobRequest makes the same choice
     * over apiClient.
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
        apiService.getCashWalletHistory(getReportUrl() + "/api/v1/report/transaction-history", queries)
    }

    /**
     * The declared result is the nullable WalletInfo?, so a null from the service passes through
     * retryIO unchanged.
     */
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

    /**
     * The argument order differs from uploadDeliveryImage: here the request body comes before the
     * part.
     */
    suspend fun uploadImageChat(part: MultipartBody.Part?, requestBody: RequestBody?): List<String> = retryIO {
        apiService.uploadImage(getApiUrl() + "/api/v3/chat/upload", requestBody, part)
    }

    fun isConnected(): Boolean = apiClient.isConnected()

    /**
     * The requestJson events take either a Class, as here, or a Type, as in retrieveCars, for
     * decoding the reply.
     */
    suspend fun updateProfile(data: JSONObject): EditProfileResponse =
        apiClient.requestJson("editProfile", data, EditProfileResponse::class.java)

    /**
     * A TypeToken is needed because a Class object cannot carry List's element type after erasure.
     * The anonymous subclass keeps LicensePlate available for Gson, and the result may be null.
     */
    suspend fun retrieveCars(data: JSONObject): List<LicensePlate>? {
        val listType = object : TypeToken<List<LicensePlate>>() {}.type
        return apiClient.requestJson("getCars", data, listType)
    }

    /**
     * data may be null and is passed to requestJson unchanged.
     */
    suspend fun joinQueue(data: JSONObject?): JoinQueueResponse =
        apiClient.requestJson("joinQueue", data, JoinQueueResponse::class.java)

    suspend fun leaveQueue(data: JSONObject): LeaveQueueResponse =
        apiClient.requestJson("leaveQueue", data, LeaveQueueResponse::class.java)

    /**
     * The event name is "acceptPre" or "accept", the same choice acceptJob makes between
     * endpoints, but over apiClient and without retryIO.
     */
    suspend fun acceptJobRequest(
        data: JSONObject?,
        isPre: Boolean
    ): AcceptBookingResponse =
        apiClient.requestJson(if (isPre) "acceptPre" else "accept", data, AcceptBookingResponse::class.java)

    /**
     * The return type is inferred from apiService.getContacts, as in the next few
     * expression-bodied calls.
     */
    suspend fun getContacts() = retryIO {
        val url = getApiUrl() + "/api/v3/emergency/get_contacts"
        apiService.getContacts(url)
    }

    suspend fun getCustomerByPhone(queries: HashMap<String, Any?>) = retryIO {
        val url = getApiUrl() + "/api/v3/get_customer_by_phone"
        apiService.getCustomerByPhone(url, queries)
    }

    suspend fun getClientSecret(queries: HashMap<String, Any?>) = retryIO {
        val url = getApiUrl() + "/api/v3/payment/get_client_secret"
        apiService.getClientSecret(url, queries)
    }

    /**
     * This address does not come from the stored server settings; appId picks the JSON file that
     * is fetched, and the result may be null.
     */
    suspend fun getConfigRemote(appId: String): ServerRemoteConfig? = retryIO {
        val url = "https://remote-config.example/static/$appId.json"
        apiService.getConfigRemote(url)
    }

    /**
     * Uses the caller's server as the base; fleetId, promo and code are passed as separate
     * arguments.
     */
    suspend fun getContentShareReferral(
        fleetId: String,
        promo: String,
        code: String,
        server: String,
    ) =
        retryIO {
            val url = server + "/api/setting/referral_social"
            apiService.getContentShareReferral(url, fleetId, promo, code)
        }

    suspend fun getEarning(queries: HashMap<String, Any?>) = retryIO {
        val url = getReportUrl() + "/api/v1/report/driver-earning"
        apiService.getEarning(url, queries)
    }

    suspend fun getFaceMaskAuthSetting(queries: HashMap<String, Any?>) = retryIO {
        val url = getApiUrl() + "/api/v3/setting/facemask"
        apiService.getFaceMaskAuthSetting(url, queries)
    }

    suspend fun verifyFaceMask(part: MultipartBody.Part) = retryIO {
        val url = getApiUrl() + "/api/v3/setting/check_facemask"
        apiService.verifyFaceMask(url, part)
    }

    suspend fun acceptTrip(queries: HashMap<String, Any?>) = retryIO {
        val url = getApiUrl() + "/api/v3/intercity/accept_trip"
        apiService.acceptTrip(url, queries)
    }

    suspend fun offerTrip(queries: HashMap<String, Any?>) = retryIO {
        val url = getApiUrl() + "/api/v3/intercity/trips"
        apiService.offerTrip(url, queries)
    }

    suspend fun withdraw(queries: HashMap<String, Any?>) = retryIO {
        val url = getApiUrl() + "/api/v3/withdrawal_request"
        apiService.withdraw(url, queries)
    }

    /**
     * Sends a list of maps in a single call to the app server base rather than the API base. It is
     * not wrapped in retryIO.
     */
    suspend fun denyBooking(queries: ArrayList<HashMap<String, Any?>>) =
        apiService.denyBooking("${getBaseUrl()}/api/v3/marketplace/deny_booking", queries)

    // SOCKET

    // Runs the socket login in its own scope so the caller is not suspended.
    fun login(queries: JSONObject, listener: Callbacks.Listener) {
        // Each call makes a new scope that is not kept anywhere, so this class cannot cancel the
        // launched login. The result reaches the caller only through listener, and the method
        // returns at once.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            apiClient.login(queries, listener)
        }
    }

    suspend fun logout(queries: JSONObject) =
        apiClient.request("logout", queries, Any::class.java)

    suspend fun deny(queries: JSONObject) =
        apiClient.send("deny", queries, Any::class.java)

    suspend fun getFleetInfo(queries: JSONObject) =
        apiClient.request("getFleetInfo", queries, FleetInfoResponse::class.java)

    suspend fun noShowCountDown(queries: JSONObject) =
        apiClient.request("noShowCountDown", queries, ArriveBookingResponse::class.java)

    suspend fun noShow(queries: JSONObject) =
        apiClient.request("noShow", queries, NoShowResponse::class.java)

    /**
     * Reads the log level from the app server base with env as its argument, without retry.
     */
    suspend fun getLogLevel(env: String) = apiService.getLogLevel("${getBaseUrl()}/api/log_level", env)

    /**
     * Works like checkFleetCode, but looks the fleet up by id on the given baseUrl and does not
     * save global zones. Fleet info is stored only when returnCode equals HTTP_OK, which is 200.
     */
    suspend fun getFleetInfoById(fleetId: String, baseUrl: String) : FleetInfoResponse{
        val queries = HashMap<String, Any>()
        queries["fleetId"] = fleetId
        return apiService.post("$baseUrl/api/fleet/get-by-id",queries).apply {
            if (this.returnCode == HttpURLConnection.HTTP_OK) {
                preferences.saveFleetInfo(this.fleetId, baseUrl, this)
            }
        }
    }

    suspend fun otherApps(queries: HashMap<String, Any>) : Any? {
        return retryIO{ apiService.getOtherApps("${getApiUrl()}/api/v3/setting/other_apps", queries) }
    }

    suspend fun getFlightInfo(main: JSONObject) : FlightInfoResponse {
        return apiClient.request(requestId = "getFlightInfo", main = main, clazz = FlightInfoResponse::class.java)
    }

    /**
     * Returns at once and leaves the token request running on the IO dispatcher. A call made while
     * the previous job is still active returns without starting another. The reply is serialized
     * to a JSON string with a new Gson instance, not the injected one, and saved as a single
     * value.
     */
    fun refreshToken() {
        // Starts empty; requestOAuthToken fills it from the stored user before posting.
        val queries = HashMap<String, Any>()
        // The guard reads the companion job, so it also sees a refresh started by any other
        // instance.
        if (job?.isActive == true) { return }
        // The scope is created anew on each call; only the returned job is kept, in the companion
        // field that the guard above checks.
        job = ViewUtils.launchTask(
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
            executor = { requestOAuthToken(queries) },
            background = {
                Gson().toJson(it).apply {
                    preferences.saveToken(this)
                }
            },
        )
    }

    /**
     * Sends an empty object and decodes the reply as an Int.
     */
    suspend fun bookIn(): Int {
        return apiClient.request(requestId = "bookIn", main = JSONObject(), clazz = Int::class.java)
    }

    suspend fun bookOff(driverEta: Int): Int {
        // A driverEta of -1 leaves minutes out of the body. Example: 15 sends {"minutes":15}, and
        // -1 sends {}.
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
        // Class implements Type, so this cast is an upcast that cannot fail and hands requestPlain
        // a Type value. received and receivedMP below use the same pattern.
        return apiClient.requestPlain(requestId = "readInbox", main = main, returnType = (Any::class.java as Type)
        )
    }

    suspend fun addContact(queries: HashMap<String, Any>): Any? {
        return retryIO { apiService.addContact("${getApiUrl()}/api/v3/emergency/add_contact", queries) }
    }

    /**
     * contentId is appended to the object path on the report base.
     */
    suspend fun getInboxDetail(contentId: String): InboxDetailResponse {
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
        // ConfirmedResponse is not generic, so this TypeToken yields the same type as its class;
        // it is handed to request as a Type.
        val type: Type = object : TypeToken<ConfirmedResponse>() {}.type
        return apiClient.request(requestId = "getMyTrips", main = main, clazz = type)
    }

    suspend fun removeContact(queries: HashMap<String, Any>): Any? {
        return retryIO { apiService.removeContact("${getApiUrl()}/api/v3/emergency/remove_contact", queries) }
    }

    suspend fun removeBankProfile(queries: HashMap<String, Any>): Any? {
        // Uses postForm on the app server base, outside retryIO.
        return apiService.postForm("${getBaseUrl()}/api/v3/remove_bank_profile", queries)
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
        // The cancel event goes through requestCancel, a separate client method from request.
        return apiClient.requestCancel("cancel", jsonObject,
            Any::class.java
        )
    }

    /**
     * The TypeToken keeps the ArrayList element type so the reply decodes into DriverDocument
     * items.
     */
    suspend fun getDocuments(body: JSONObject): ArrayList<DriverDocument> {
        return apiClient.request(
            "get_documents",
            body,
            object : TypeToken<ArrayList<DriverDocument>>() {
            }.type
        )
    }

    suspend fun sendChat(jsonObject: JSONObject): ChatResponse {
        // The chat event goes through requestChat rather than request.
        return apiClient.requestChat("chat", jsonObject,
            ChatResponse::class.java
        )
    }

    /**
     * The tracking log goes out as a JsonElement body, and the raw Response<Void> is returned
     * without a decoded body.
     */
    suspend fun sendTrackOnline(log: JsonElement): Response<Void> = retryIO {
        apiService.sendTracking("${getApiUrl()}/api/v3/tracking/distance_time", log)
    }

    suspend fun sendSms(queries: HashMap<String, Any>): Any = retryIO {
        apiService.sendSms("${getApiUrl()}/api/v3/emergency/send_sms", queries)
    }

    suspend fun sendMailApp(body: JSONObject): Any {
        return apiClient.request(
            "sendMailApp", body,
            Any::class.java
        )
    }

    suspend fun resetPassword(jsonObject: HashMap<String, Any>): ResetPasswordResponse {
        // Not wrapped in retryIO, so any exception from resetPassword reaches the caller
        // unchanged.
        return apiService.resetPassword(getApiUrl() + "/api/v2/resetPassword", jsonObject)
    }

    /**
     * callStreetETA and callChauffeurETA both call getEta and return EtaResponse. Only the path
     * differs: street hailing here, the meter fare estimate in the next method.
     */
    suspend fun callStreetETA(queries: HashMap<String, Any>): EtaResponse = retryIO {
        apiService.getEta("${getApiUrl()}/api/v3/eta/eta_fare_street_hailing", queries)
    }

    suspend fun callChauffeurETA(queries: HashMap<String, Any>): EtaResponse = retryIO {
        apiService.getEta("${getApiUrl()}/api/v3/payment/estimate_fare_meter", queries)
    }

    suspend fun getListQueue(jsonObject: JSONObject): ArrayList<QueueItem> {
        return apiClient.request("getListQueue", jsonObject,
            object : TypeToken<ArrayList<QueueItem>>() {
            }.type
        )
    }

    suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse = retryIO {
        apiService.getInbox("${getReportUrl()}/api/v1/report/get-inbox-app", queries)
    }

    /**
     * The service takes routeID, routeNumber, page and limit in that order, which differs from
     * this method's page-first signature.
     */
    suspend fun getListTripsOfRoute(
        page: Int,
        limit: Int,
        routeID: String,
        routeNumber: Int
    ): List<IntercityTrip> = retryIO {
        apiService.getTripsOfRoute("${getApiUrl()}/api/v3/intercity/trips", routeID, routeNumber, page, limit)
    }

    suspend fun getListRoute(
        page: Int,
        type: String
    ): List<IntercityRoute> = retryIO {
        apiService.getRoutes("${getApiUrl()}/api/v3/intercity/routes", page, type)
    }

    suspend fun getListTransactionHistory(
        queries: HashMap<String, Any>
    ): TransactionHistoryResponse = retryIO {
        apiService.getTransactionHistory("${getReportUrl()}/api/v1/report/driver-deposit-mobile", queries)
    }

    /**
     * Always passes "preferred" as the fourth argument, after departure and arrival.
     */
    suspend fun searchRoute(
        departure: String,
        arrival: String
    ): List<IntercityRoute> = retryIO {
        apiService.searchRoutes("${getApiUrl()}/api/v3/intercity/search-routes", departure, arrival, "preferred")
    }

    suspend fun getListDispatchAssociate(): DispatchAssociateResponse = retryIO {
        apiService.getDispatchAssociates(getApiUrl() + "/api/v3/associate-dispatch")
    }

    // Runs the block; on an "invalid_request" API error it refreshes, waits two seconds and runs it once more.
    suspend fun <T> retryIO(block: suspend () -> T): T {
        // Only HttpException is caught. Any other exception from the block propagates at once with
        // no refresh and no retry.
        return try {
            block()
        } catch (e: HttpException) {
            // fromThrowable converts the HTTP error, and the decision below is made on the
            // converted value.
            val apiError = ApiErrorException.fromThrowable(e)
            // Only the exact string "invalid_request" leads to a retry. A converted value of
            // another type, or any other error string, goes to the rethrow branch.
            if (apiError is ApiErrorException && apiError.error == "invalid_request") {
                // Each endpoint builds its URL inside the block, so the repeat call reads getApiUrl()
                // or the other base URL afresh.
                refreshToken()
                // A fixed two-second pause that does not wait on the refresh job, so the repeat
                // can run before a new token is saved. If a refresh was already active,
                // refreshToken started nothing new.
                delay(2000)
                // The second attempt sits outside the try, so its exception, including another
                // HttpException, reaches the caller unconverted, and there is no third attempt.
                return block()
            } else {
                // Any other API error is rethrown in its converted form rather than as the
                // original HttpException.
                throw apiError
            }
        }

    }
}
