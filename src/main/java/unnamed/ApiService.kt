/*
 * Retrofit declaration of the app's HTTP calls. Each method takes an absolute @Url, so the
 * client's base URL plays no part and callers choose every endpoint. Besides JSON bodies, some
 * calls use query strings, form fields or multipart parts. All are suspend functions: a non-2xx
 * answer throws retrofit2.HttpException, which ApiErrorException.fromThrowable turns into an
 * ApiErrorException. The exception is sendTracking, whose Response<Void> reports the status
 * instead of throwing.
 */
package unnamed

import com.google.gson.JsonElement
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's HTTP API (Retrofit, Gson). Every method takes the full URL first; request maps go as
 * a JSON body.
 */
interface ApiService {

    /**
     * Values may be null here; whether null entries reach the JSON depends on how the Gson
     * instance treats nulls.
     */
    @POST
    suspend fun getFleetInfo(@Url url: String, @Body queryMap: HashMap<String, Any?>): FleetInfoResponse

    /**
     * An error status throws before any TokenResponse parsing happens.
     */
    @POST
    suspend fun getOAuthToken(@Url url: String, @Body body: HashMap<String, Any>): TokenResponse

    @POST
    suspend fun startManifest(@Url url: String, @Body queries: HashMap<String, Any>): StartGroupBookingsResponse

    /**
     * type is URL-encoded and appended as a query value, after any query the given URL already
     * has.
     */
    @GET
    suspend fun getIntercityNotifications(@Url url: String, @Query("type") type: String): IntercityNotificationResponse

    /**
     * No parameters: the request is exactly the given URL.
     */
    @GET
    suspend fun getIntercityRouteNotifications(@Url url: String): IntercityNotificationResponse

    @POST
    suspend fun checkStripeAchToken(@Url url: String, @Body queries: HashMap<String, Any>): BankingStatusResponse

    @POST
    suspend fun getRequiredFields(@Url url: String, @Body queries: HashMap<String, Any>): RequiredFieldsResponse

    @POST
    suspend fun getReferralHistory(@Url url: String, @Body queries: HashMap<String, Any>): ReferralHistoryResponse

    @POST
    suspend fun getTicketsByDriverAndStatus(@Url url: String, @Body queries: HashMap<String, Any>): ReceiptResponse

    /**
     * Parsed into ActiveTrips, which ReportDto aliases.
     */
    @POST
    suspend fun getReport(@Url url: String, @Body queries: HashMap<String, Any?>): ReportDto

    @POST
    suspend fun topUpForPax(@Url url: String, @Body queries: HashMap<String, Any?>): TopUpForPaxResponse

    @POST
    suspend fun topUpGCash(@Url url: String, @Body queries: HashMap<String, Any?>): TopUpGCashResponse

    /**
     * Declared Any, so Gson parses the answer into generic maps, lists, strings and doubles, and
     * callers get no typed fields.
     */
    @POST
    suspend fun updateContact(@Url url: String, @Body queries: HashMap<String, Any?>): Any

    @POST
    suspend fun getMarketplaceFilterSetting(@Url url: String, @Body queries: HashMap<String, Any?>): MarketplaceSettingResponse

    /**
     * offset and subRoutes are appended to the URL's query; both are required by their non-null
     * types.
     */
    @GET
    suspend fun getRouteDetail(
        @Url url: String,
        @Query("offset") offset: Int,
        @Query("subRoutes") subRoutes: String
    ): RouteDetailResponse

    @POST
    suspend fun getReferralReport(@Url url: String, @Body queries: HashMap<String, Any?>): ReferralReportResponse

    @POST
    suspend fun updateBankProfile(@Url url: String, @Body queries: HashMap<String, Any?>): BankProfileResponse

    @POST
    suspend fun getReportSettlement(@Url url: String, @Body queries: HashMap<String, Any?>): SettlementReportResponse

    @POST
    suspend fun trackNotification(@Url url: String, @Body queries: HashMap<String, Any?>): Any

    /**
     * Sent as application/x-www-form-urlencoded fields instead of JSON, with each value
     * URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST
    suspend fun translate(
        @Url url: String,
        @Field("to") to: String,
        @Field("input") input: String,
        @Field("fleetId") fleetId: String,
        @Field("userId") userId: String
    ): TranslateResponse

    @POST
    suspend fun getSettlementHistory(@Url url: String, @Body queries: HashMap<String, Any>): ReceiptInfo

    @POST
    suspend fun updateDispatchAssociate(@Url url: String, @Body queries: HashMap<String, Any>): CashWallet

    @POST
    suspend fun editReferralCode(@Url url: String, @Body queries: HashMap<String, Any>): ReferralResult

    @POST
    suspend fun getDeepLink(@Url url: String, @Body queries: HashMap<String, Any>): RouteStops

    /**
     * The answer is read as generic Gson structures, as with updateContact.
     */
    @POST
    suspend fun updateLocation(@Url url: String, @Body queries: HashMap<String, Any>): Any

    @POST
    suspend fun getAboutContent(@Url url: String, @Body queries: HashMap<String, Any>): DailyReport

    @POST
    suspend fun getEtaFareSharing(@Url url: String, @Body queries: HashMap<String, Any>): StatusCheck

    /**
     * The answer must be a bare JSON array, parsed element by element into OfferItem.
     */
    @POST
    suspend fun getBannerAds(@Url url: String, @Body queries: HashMap<String, Any>): List<OfferItem>

    @GET
    suspend fun getIntercityTrip(@Url url: String): Trip

    @POST
    suspend fun updateReferralEditedCode(@Url url: String, @Body queries: HashMap<String, Any>): UserProfile

    @POST
    suspend fun checkBonusTopUp(@Url url: String, @Body queries: HashMap<String, Any>): OrderHistory

    @POST
    suspend fun getBookingInfo(@Url url: String, @Body queries: HashMap<String, Any>): ShiftResponse

    @POST
    suspend fun getDefaultTopUpValue(@Url url: String, @Body body: String): ProfileImage

    @POST
    suspend fun getMarketplaceBookings(@Url url: String, @Body queries: HashMap<String, Any>): VehicleResponse

    /**
     * Plain GET of the URL with no parameters.
     */
    @GET
    suspend fun getEarningAll(@Url url: String): FinishedTripsResponse

    /**
     * Multipart upload. Retrofit leaves out a part whose value is null, so both the file and the
     * description are optional.
     */
    @Multipart
    @POST
    suspend fun uploadImageDelivery(
        @Url url: String,
        @Part part: MultipartBody.Part?,
        @Part("description") description: RequestBody?
    ): List<String>

    @POST
    suspend fun acceptPre(@Url url: String, @Body queries: HashMap<String, Any>?): AcceptBookingResponse

    /**
     * The same body rule as acceptPre applies; both answers parse into AcceptBookingResponse.
     */
    @POST
    suspend fun accept(@Url url: String, @Body queries: HashMap<String, Any>?): AcceptBookingResponse

    @POST
    suspend fun verifyGateway(@Url url: String, @Body queries: HashMap<String, Any>?): GatewayFileResponse

    @POST
    suspend fun getCashWalletInfo(@Url url: String, @Body queries: HashMap<String, Any>?): CashWalletInfo

    @POST
    suspend fun getCashWalletHistory(@Url url: String, @Body queries: HashMap<String, Any>?): TransactionHistoryResponse

    /**
     * Nullable return: a 204 or 205 answer, which has no body, yields null instead of an
     * exception.
     */
    @POST
    suspend fun getWalletBalance(@Url url: String, @Body queries: HashMap<String, Any>?): WalletInfo?

    @POST
    suspend fun getBookingRequest(@Url url: String, @Body queries: HashMap<String, Any>?): AcceptBookingResponse

    @POST
    suspend fun updateStatus(@Url url: String, @Body queries: HashMap<String, Any>?): ToggleIncomingJobResponse

    /**
     * A null bookId drops the query value entirely rather than sending a blank one.
     */
    @GET
    suspend fun getMessage(@Url url: String, @Query("bookId") bookId: String?): List<ChatMessage>

    /**
     * The "data" part sends requestBody with its own content type, and the unnamed part carries
     * its own name and filename. A null value omits that part.
     */
    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url: String,
        @Part("data") requestBody: RequestBody?,
        @Part part: MultipartBody.Part?
    ): List<String>

    @GET
    suspend fun getContacts(@Url url: String): AppVersion

    @POST
    suspend fun getCustomerByPhone(@Url url: String, @Body queries: HashMap<String, Any?>): RequestStatus

    @POST
    suspend fun getClientSecret(@Url url: String, @Body queries: HashMap<String, Any?>): PaymentsResponse

    /**
     * Nullable for the same reason as getWalletBalance: an answer without a body gives null.
     */
    @GET
    suspend fun getConfigRemote(@Url url: String): ServerRemoteConfig?

    @GET
    suspend fun getContentShareReferral(
        @Url url: String,
        @Query("fleetId") fleetId: String,
        @Query("promo") promo: String,
        @Query("code") code: String
    ): SocialMediaData

    @POST
    suspend fun getEarning(@Url url: String, @Body queries: HashMap<String, Any?>): InviteInfo

    @POST
    suspend fun getFaceMaskAuthSetting(@Url url: String, @Body queries: HashMap<String, Any?>): Settings.FaceMaskAuth

    /**
     * One required file part; the part's own headers supply its form-data name.
     */
    @Multipart
    @POST
    suspend fun verifyFaceMask(@Url url: String, @Part part: MultipartBody.Part): UploadPhotoResponse

    @POST
    suspend fun acceptTrip(@Url url: String, @Body queries: HashMap<String, Any?>): IntercityTrip

    @POST
    suspend fun offerTrip(@Url url: String, @Body queries: HashMap<String, Any?>): RouteStopInfo

    @POST
    suspend fun withdraw(@Url url: String, @Body queries: HashMap<String, Any?>): TransactionsResponse

    /**
     * The body is a JSON array with one object for each map in the list.
     */
    @POST
    suspend fun denyBooking(@Url url: String, @Body queries: ArrayList<HashMap<String, Any?>>): Any

    /**
     * env is the single query value added to the URL.
     */
    @GET
    suspend fun getLogLevel(@Url url: String, @Query("env") env: String): ZoneDetail

    /**
     * Generic JSON POST whose answer is parsed as FleetInfoResponse whatever the URL.
     */
    @POST
    suspend fun post(@Url url: String, @Body queries: HashMap<String, Any>): FleetInfoResponse

    /**
     * Any? combines both rules: generic Gson structures, or null for an answer without a body.
     */
    @POST
    suspend fun getOtherApps(@Url url: String, @Body queries: HashMap<String, Any>): Any?

    @POST
    suspend fun getGroupBooking(@Url url: String, @Body queries: HashMap<String, Any>): GroupBookingDetailResponse

    @POST
    suspend fun updateLanguage(@Url url: String, @Body queries: HashMap<String, Any>): Any?

    @POST
    suspend fun getHeatMapsAdvance(@Url url: String, @Body queries: HashMap<String, Any>): HeatMapsLocationResponse

    @POST
    suspend fun addContact(@Url url: String, @Body queries: HashMap<String, Any>): Any?

    @GET
    suspend fun getInboxContent(@Url url: String): InboxDetailResponse

    @POST
    suspend fun getInboxNotification(@Url url: String, @Body queries: HashMap<String, Any>): InboxUnreadResponse

    /**
     * geo is sent as one URL-encoded query value.
     */
    @GET
    suspend fun getZoneByGeo(@Url url: String, @Query("geo") geo: String): IntercityZoneResponse

    @POST
    suspend fun removeContact(@Url url: String, @Body queries: HashMap<String, Any>): Any?

    @FormUrlEncoded
    @POST
    suspend fun postForm(@Url url: String, @FieldMap queries: HashMap<String, Any>): Any?

    @POST
    suspend fun sendTracking(@Url url: String, @Body log: JsonElement): Response<Void>

    /**
     * Also declared Any, so its answer arrives as generic Gson structures.
     */
    @POST
    suspend fun sendSms(@Url url: String, @Body queries: HashMap<String, Any>): Any

    @POST
    suspend fun resetPassword(@Url url: String, @Body jsonObject: HashMap<String, Any>): ResetPasswordResponse

    @POST
    suspend fun getEta(@Url url: String, @Body queries: HashMap<String, Any>): EtaResponse

    @POST
    suspend fun getInbox(@Url url: String, @Body queries: HashMap<String, Any>): InboxResponse

    /**
     * Paging is by page and limit; the answer is a bare JSON array of trips.
     */
    @GET
    suspend fun getTripsOfRoute(
        @Url url: String,
        @Query("routeID") routeID: String,
        @Query("routeNumber") routeNumber: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): List<IntercityTrip>

    /**
     * Returns one page of routes filtered by type, as a JSON array.
     */
    @GET
    suspend fun getRoutes(@Url url: String, @Query("page") page: Int, @Query("type") type: String): List<IntercityRoute>

    @POST
    suspend fun getTransactionHistory(@Url url: String, @Body queries: HashMap<String, Any>): TransactionHistoryResponse

    /**
     * All three filters are required strings sent as query values.
     */
    @GET
    suspend fun searchRoutes(
        @Url url: String,
        @Query("departure") departure: String,
        @Query("arrival") arrival: String,
        @Query("type") type: String
    ): List<IntercityRoute>

    /**
     * No query parameters; the URL alone selects what is returned.
     */
    @GET
    suspend fun getDispatchAssociates(@Url url: String): DispatchAssociateResponse
}
