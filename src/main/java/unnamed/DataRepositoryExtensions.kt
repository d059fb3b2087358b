/*
 * Forwards the view models' calls to DataRepositoryImpl's local store, its remote source, or one
 * of the facade's own members. Almost every call is a one-line pass-through: nothing is cached
 * here, and each read returns what the store or remote source holds at that moment. The few
 * conversions are small. A null key or an unset region becomes an empty string, a status number
 * becomes text, and a missing remote config throws. setRegionConfig reads the remote source's
 * fleet id when it is called, so calling it before any fleet is known saves an empty fleet id.
 */
package unnamed

// View-model calls that DataRepositoryImpl lacks under the called name: each forwards to the store's or the
// remote source's member of the same meaning.

// --- Marketplace job detail (MarketPlaceDetailViewModel) ---

/** The marketplace accept request (bookId, geo). */
suspend fun DataRepositoryImpl.postAcceptBook(params: java.util.HashMap<String, Any>): BookResponse =
    remoteDataSource.acceptBooking(params)

/** The socket flight-info request (ident, departuretime, faFlightID). */
suspend fun DataRepositoryImpl.postFlightInfo(params: org.json.JSONObject): FlightInfoResponse =
    remoteDataSource.getFlightInfo(params)

/**
 * Pairs the facade's map key with the stored language code. Either value may be null, and
 * DirectionOption keeps the null as it is.
 */
fun DataRepositoryImpl.directionOption(): DirectionOption =
    DirectionOption(getMapKey(), localDataSource.getLanguageCode())

fun DataRepositoryImpl.availableSeats(): Int = localDataSource.getMaxPassengers()

/**
 * A trip counts as in progress exactly while the store holds one. The trip's own fields are not
 * looked at.
 */
fun DataRepositoryImpl.isTripInProgress(): Boolean = localDataSource.getTrip() != null

fun DataRepositoryImpl.pendingCount(): Int = localDataSource.getPendingCount()

fun DataRepositoryImpl.queueSize(): Int = localDataSource.getBooksCount()

/** The distance the store keeps (SqlPersistentStore.setDistance). */
fun DataRepositoryImpl.currentDistance(): Double? = localDataSource.getDistance(null)

fun DataRepositoryImpl.currentRegion(): String? = localDataSource.getRegion()

/**
 * Each vehicle-type check passes a null type straight to the store, which decides the answer for
 * it.
 */
fun DataRepositoryImpl.isFavorite(vehicleType: String?): Boolean = localDataSource.hasVehicleType(vehicleType)

fun DataRepositoryImpl.isBlocked(vehicleType: String?): Boolean = localDataSource.isVehicleLocked(vehicleType)

fun DataRepositoryImpl.hasPermissionFor(vehicleType: String?): Boolean = localDataSource.hasVehicleClass(vehicleType)

fun DataRepositoryImpl.isNavigating(): Boolean = localDataSource.isNavigationEnabled()

/**
 * Reports the promo flag that the store keeps.
 */
fun DataRepositoryImpl.isEnabled(): Boolean = localDataSource.isPromoEnabled()

fun DataRepositoryImpl.isAutoAccept(): Boolean = localDataSource.isAutoAcceptEnabled()

/**
 * The status is stored as its decimal text. For example, 2 is saved as "2".
 */
fun DataRepositoryImpl.setDriverStatus(status: Int) = localDataSource.saveUserStatus(status.toString())

/**
 * Builds new map settings from the stored provider on every call, so a provider saved later is
 * used on the next call.
 */
fun DataRepositoryImpl.mapSettings(): com.qupworld.mapprovider.map.MapSettings =
    com.qupworld.mapprovider.map.MapSettings(localDataSource.getMapProvider())

/** The fleet's alert for an event key (its settings' alerts); null when it has none. */
fun DataRepositoryImpl.getAlert(key: String): Alert? = localDataSource.getAlert(key)

/**
 * False when no payment info is stored or its hidePaymentMethod is null. Only an explicit true
 * hides the method.
 */
fun DataRepositoryImpl.isPaymentMethodHidden(): Boolean = localDataSource.getPaymentInfo()?.hidePaymentMethod == true

/**
 * Null both when no limit setting is stored and when its farLimit is null.
 */
fun DataRepositoryImpl.farLimit(): Double? = localDataSource.getLimitSetting()?.farLimit

fun DataRepositoryImpl.companyName(): String? = localDataSource.getFleetName()

fun DataRepositoryImpl.languageCode(): String? = localDataSource.getLanguageCode()

// --- Referral (ReferralViewModel, ReferralReportViewModel, ReferralReportDetailViewModel) ---

/** The referral QR image's option entries: [0] the photo path under getStatusText(), [1] the value text. */
fun DataRepositoryImpl.getOptionList(): Array<String>? = localDataSource.getRemoteIds()

/** The images server that the referral photo path is appended to. */
fun DataRepositoryImpl.getStatusText(): String? = localDataSource.getImagesUrl()

/** The server whose refer page the referral link and QR code point at. */
fun DataRepositoryImpl.getReferralText(): String? = localDataSource.getServer()

/** The fleet the referral share texts are asked for. */
fun DataRepositoryImpl.getContentShareKey(): String? = localDataSource.getFleetId()

fun DataRepositoryImpl.getReferralData(): ReferralData? = localDataSource.getReferral()

fun DataRepositoryImpl.saveReferralData(data: ReferralData) = localDataSource.saveReferralData(data)

fun DataRepositoryImpl.getUserInfo(): UserInfo? = localDataSource.getDriverInfo()

fun DataRepositoryImpl.getCompanyId(): String? = localDataSource.getCompanyId()

/**
 * A null key is sent as an empty string, so the remote call always receives a non-null key.
 */
suspend fun DataRepositoryImpl.getContentShare(key: String?, promoCode: String, code: String, server: String):
        SocialMediaData = remoteDataSource.getContentShareReferral(key.orEmpty(), promoCode, code, server)

suspend fun DataRepositoryImpl.updateReferralKey(fields: java.util.HashMap<String, Any>, server: String): ReferralData =
    remoteDataSource.updateKeyReferralEdited(fields, server)

suspend fun DataRepositoryImpl.editReferralCode(fields: java.util.HashMap<String, Any>): ReferralResult =
    remoteDataSource.editReferralCode(fields)

suspend fun DataRepositoryImpl.getReferralReport(queries: java.util.HashMap<String, Any?>): ReferralReportResponse =
    remoteDataSource.getReferralReport(queries)

/** The report e-mail request (socket "sendMailApp"). */
suspend fun DataRepositoryImpl.sendMailApp(body: org.json.JSONObject): Any = remoteDataSource.sendMailApp(body)

// --- Launcher (LauncherViewModel) ---

/** The fleet found by the last fleet lookup; empty when none was found yet. */
fun DataRepositoryImpl.getLocalFleetId(): String = remoteDataSource.getFleetId().orEmpty()

/**
 * The server base that the launcher's fleet calls go to (the remote source's server URL): the
 * launcher hands it on as their envUrl / baseUrl.
 */
fun DataRepositoryImpl.getToken(): String = remoteDataSource.getBaseUrl()

/**
 * Reads through the facade's getDriverInfo on every call.
 */
fun DataRepositoryImpl.getCachedUserInfo(): UserInfo? = getDriverInfo()

/** Signed in while an access token is stored. */
fun DataRepositoryImpl.checkLoggedIn(): Boolean = remoteDataSource.getAccessToken().isNotEmpty()

fun DataRepositoryImpl.getUserType(): Int = remoteDataSource.getLoginType()

/**
 * An unset region comes back as an empty string. currentRegion reads the same stored value but
 * returns null in that case.
 */
fun DataRepositoryImpl.getRegion(): String = localDataSource.getRegion().orEmpty()

/** Stores the remote config's domain; null (a reset) drops the stored one. */
fun DataRepositoryImpl.saveConfig(config: ServerRemoteConfig?) = localDataSource.saveDeviceConfig(config)

/** A region preset (RegionConfig) becomes the server settings, for the fleet in use. */
fun DataRepositoryImpl.setRegionConfig(
    server: String, serverName: String, serverLocation: String, serverReport: String,
    clientId: String, clientSecret: String, mapProvider: String?
) = localDataSource.saveServerConfig(
    server, serverName, getLocalFleetId(), 0, null, serverLocation, serverReport,
    clientId, clientSecret, "", mapProvider, null, null
)

/**
 * Country and location may be null. They reach the remote fleet check unchanged.
 */
suspend fun DataRepositoryImpl.checkFleet(
    envUrl: String, fleetCode: String, country: String?, location: android.location.Location?, appName: String
): ApiResponse = remoteDataSource.checkFleetCode(envUrl, fleetCode, country, location, appName)

/** The remote config file; an empty answer is a failure, not a reset. */
suspend fun DataRepositoryImpl.fetchServerConfig(appId: String): ServerRemoteConfig =
    checkNotNull(remoteDataSource.getConfigRemote(appId)) { "Empty remote config" }

suspend fun DataRepositoryImpl.fetchDriverLevel(fleetId: String): ZoneDetail = remoteDataSource.getLogLevel(fleetId)

/**
 * The base URL is given per call, so the caller chooses which server this lookup goes to.
 */
suspend fun DataRepositoryImpl.fetchFleetInfo(fleetId: String, baseUrl: String): FleetInfoResponse =
    remoteDataSource.getFleetInfoById(fleetId, baseUrl)

/** The socket login, through sendQuery, which first applies the stored server. */
fun DataRepositoryImpl.sendLogin(login: MutableMap<String, Any?>, callback: Callbacks.Listener) =
    sendQuery(org.json.JSONObject(login), callback)
