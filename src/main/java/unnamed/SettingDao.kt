/*
 * Reads and writes the fleet's configuration in the setting table through KeyValueTable, each
 * value stored whole under its own key. Most getters read the fleet settings or fleet info object
 * again on every call and return one of its sections or fields, or null, false or 0 when nothing
 * is stored. updateSettings reads, changes and rewrites the fleet settings. Callers pass the open
 * database on every call.
 */
package unnamed

import net.sqlcipher.database.SQLiteDatabase
import unnamed.AppDatabaseHelper.Companion.SETTING

/**
 * The fleet's settings (table "setting", one value per key): the fleet settings and fleet info the
 * server sends, which most getters read, and the values the other setters keep.
 */
object SettingDao {
    /**
     * Key names in the setting table. Renaming one leaves values saved under the old name unread.
     */
    private const val FLEET_SETTING = "fleetSetting"
    private const val FLEET_INFO = "fleetInfo"
    private const val INCENTIVE = "incentiveSettings"
    /**
     * saveReferral and saveReferralData both write this key, so the later call wins and
     * getReferral returns it.
     */
    private const val REFERRAL = "referral"
    private const val REMOTE_SETTING = "remoteSetting"
    private const val RIDE = "ride"
    private const val SETTINGS_META = "settingsMeta"
    private const val CARDS = "cards"
    private const val COUNTRY = "country"
    private const val DISTANCE = "distance"

    /**
     * Every section getter and feature switch goes through here, so each call reads the stored
     * fleet settings afresh.
     */
    private fun settings(db: SQLiteDatabase): Settings? = KeyValueTable.get(db, SETTING, FLEET_SETTING)

    /**
     * Null when no settings are stored or they have no features, which makes every feature switch
     * false.
     */
    private fun features(db: SQLiteDatabase): Settings.Features? = settings(db)?.features

    /**
     * Fleet info is stored as a VehicleType under its own key, apart from the fleet settings.
     */
    private fun fleet(db: SQLiteDatabase): VehicleType? = KeyValueTable.get(db, SETTING, FLEET_INFO)

    private fun updateSettings(db: SQLiteDatabase, block: (Settings) -> Unit) {
        // Passes a new Settings as the fallback that KeyValueTable.update starts from when nothing
        // is stored yet, so the other sections of that object stay empty.
        KeyValueTable.update(db, SETTING, FLEET_SETTING, { Settings() }, block)
    }

    /**
     * Replaces the whole object, so sections set earlier through setAccessSettings or
     * setFaceMaskAuth become whatever this one holds.
     */
    fun saveFleetSetting(db: SQLiteDatabase, settings: Settings?) {
        KeyValueTable.put(db, SETTING, FLEET_SETTING, settings)
    }

    /**
     * Changes only the general section and keeps the other stored sections.
     */
    fun setAccessSettings(db: SQLiteDatabase, accessSettings: Settings.General?) = updateSettings(db) { it.general = accessSettings }

    /**
     * Only the faceMaskAuth section changes; getFaceMaskAuth reads it back.
     */
    fun setFaceMaskAuth(db: SQLiteDatabase, faceMaskAuth: Settings.FaceMaskAuth) =
            updateSettings(db) { it.faceMaskAuth = faceMaskAuth }

    /**
     * Replaces fleet info as a whole. Every fleet detail getter below reads from it.
     */
    fun saveFleetInfo(db: SQLiteDatabase, fleetInfo: VehicleType?) {
        KeyValueTable.put(db, SETTING, FLEET_INFO, fleetInfo)
    }

    fun getFleetInfo(db: SQLiteDatabase): VehicleType? = fleet(db)

    /**
     * A key of its own, separate from the incentive section of the fleet settings that
     * getCompanySettings returns.
     */
    fun saveIncentiveSettings(db: SQLiteDatabase, incentiveSettings: IncentiveSettings?) {
        KeyValueTable.put(db, SETTING, INCENTIVE, incentiveSettings)
    }

    fun getIncentiveSettings(db: SQLiteDatabase): IncentiveSettings? = KeyValueTable.get(db, SETTING, INCENTIVE)

    fun saveReferral(db: SQLiteDatabase, referral: UserProfile) {
        KeyValueTable.put(db, SETTING, REFERRAL, referral)
    }

    fun saveReferralData(db: SQLiteDatabase, referral: UserProfile?) {
        KeyValueTable.put(db, SETTING, REFERRAL, referral)
    }

    fun getReferral(db: SQLiteDatabase): UserProfile? = KeyValueTable.get(db, SETTING, REFERRAL)

    /**
     * Replaces the stored remote settings that getTranslations reads.
     */
    fun saveRemoteSetting(db: SQLiteDatabase, remoteSetting: RemoteSetting?) {
        KeyValueTable.put(db, SETTING, REMOTE_SETTING, remoteSetting)
    }

    /** The translations' address and version from the stored remote settings. */
    fun getTranslations(db: SQLiteDatabase): Pair<String, String>? {
        val remote = KeyValueTable.get<RemoteSetting>(db, SETTING, REMOTE_SETTING) ?: return null
        // Example: a stored address with a null version returns null, as does a missing
        // RemoteSetting. A pair comes back only when both are present.
        val url = remote.translationUrl ?: return null
        val version = remote.translationVersion ?: return null
        return Pair(url, version)
    }

    /**
     * saveRide and getRideMeta share the ride key and store a CompanyInfo.
     */
    fun saveRide(db: SQLiteDatabase, ride: CompanyInfo?) {
        KeyValueTable.put(db, SETTING, RIDE, ride)
    }

    fun getRideMeta(db: SQLiteDatabase): CompanyInfo? = KeyValueTable.get(db, SETTING, RIDE)

    /**
     * saveSettingsMeta and getSettingsMeta share one key holding a CurrencyInfo.
     */
    fun saveSettingsMeta(db: SQLiteDatabase, settingsMeta: CurrencyInfo?) {
        KeyValueTable.put(db, SETTING, SETTINGS_META, settingsMeta)
    }

    fun getSettingsMeta(db: SQLiteDatabase): CurrencyInfo? = KeyValueTable.get(db, SETTING, SETTINGS_META)

    /**
     * The card list is stored as one value, so saving replaces the whole list.
     */
    fun saveCards(db: SQLiteDatabase, items: List<PaymentCard>?) {
        KeyValueTable.put(db, SETTING, CARDS, items)
    }

    fun getCards(db: SQLiteDatabase): List<PaymentCard>? = KeyValueTable.get(db, SETTING, CARDS)

    /**
     * Searches the stored list in order and returns the first card with that id. Null when no list
     * is stored or no card matches.
     */
    fun getCard(db: SQLiteDatabase, cardId: String): PaymentCard? = getCards(db)?.firstOrNull { it.id == cardId }

    fun saveCountry(db: SQLiteDatabase, country: String?) {
        KeyValueTable.put(db, SETTING, COUNTRY, country)
    }

    /**
     * Reads back the value saveCountry stored under the country key.
     */
    fun getRegionCode(db: SQLiteDatabase): String? = KeyValueTable.get(db, SETTING, COUNTRY)

    fun setDistance(db: SQLiteDatabase, distance: Double?) {
        KeyValueTable.put(db, SETTING, DISTANCE, distance)
    }

    /** The distance setDistance stored (0 when none); it is kept once, not per booking. */
    fun getDistance(db: SQLiteDatabase, bookId: String?): Double = KeyValueTable.get(db, SETTING, DISTANCE) ?: 0.0

    /**
     * Writes each of the ten flags under its own key in one call, so a caller must pass every
     * value even to change one.
     */
    fun setDefaults(db: SQLiteDatabase, currencyValues: Boolean?, showServices: Boolean?, showVehicle: Boolean?,
                    showRvs: Boolean?, writeData: Int?, timeoutSeconds: Int?, groupVehicle: Boolean?, maxTrips: Int?,
                    settingsVehicle: Boolean?, catchTrip: Boolean?) {
        KeyValueTable.put(db, SETTING, "currencyValues", currencyValues)
        KeyValueTable.put(db, SETTING, "showServices", showServices)
        KeyValueTable.put(db, SETTING, "showVehicle", showVehicle)
        KeyValueTable.put(db, SETTING, "showRvs", showRvs)
        KeyValueTable.put(db, SETTING, "writeData", writeData)
        KeyValueTable.put(db, SETTING, "timeoutSeconds", timeoutSeconds)
        KeyValueTable.put(db, SETTING, "groupVehicle", groupVehicle)
        KeyValueTable.put(db, SETTING, "maxTrips", maxTrips)
        KeyValueTable.put(db, SETTING, "settingsVehicle", settingsVehicle)
        KeyValueTable.put(db, SETTING, "catchTrip", catchTrip)
    }

    /**
     * Reads the maxTrips value written by setDefaults, or 0 when absent.
     */
    fun getMaxJobs(db: SQLiteDatabase): Int = KeyValueTable.get(db, SETTING, "maxTrips") ?: 0

    /**
     * Reads the timeoutSeconds value written by setDefaults, or 0 when absent.
     */
    fun getRequestTimeout(db: SQLiteDatabase): Int = KeyValueTable.get(db, SETTING, "timeoutSeconds") ?: 0

    // Sections of the fleet settings

    fun getAccessSettings(db: SQLiteDatabase): Settings.General? = settings(db)?.general
    /**
     * Each section getter reads the fleet settings once per call. It returns null when the
     * settings or that section are missing.
     */
    fun getCompanySettings(db: SQLiteDatabase): Settings.Incentive? = settings(db)?.incentive
    fun getDriverSettings(db: SQLiteDatabase): Settings.Zone? = settings(db)?.zone
    fun getFaceMaskAuth(db: SQLiteDatabase): Settings.FaceMaskAuth? = settings(db)?.faceMaskAuth
    fun getFeatureSetting(db: SQLiteDatabase): Settings.Features? = settings(db)?.features
    fun getLimitSetting(db: SQLiteDatabase): Settings.Tracking? = settings(db)?.tracking
    fun getPaymentInfo(db: SQLiteDatabase): Settings.Wallet? = settings(db)?.wallet
    fun getRateSettings(db: SQLiteDatabase): Settings.Tax? = settings(db)?.tax
    fun getShiftSetting(db: SQLiteDatabase): Settings.Support? = settings(db)?.support
    /**
     * The key picks one entry of the subscriptions map. Null when the settings, the map or that
     * entry are missing.
     */
    fun getSubscription(db: SQLiteDatabase, key: String?): Settings.Entry? = settings(db)?.subscriptions?.get(key)
    fun getMessages(db: SQLiteDatabase): List<CancelReason>? = settings(db)?.messages
    /**
     * Looks up one alert by key in the same way, with null for any missing level.
     */
    fun getAlert(db: SQLiteDatabase, key: String?): Alert? = settings(db)?.alerts?.get(key)
    fun getPromos(db: SQLiteDatabase): ArrayList<NewsItem>? = settings(db)?.promos
    fun getServiceZones(db: SQLiteDatabase): ArrayList<NotificationItem>? = settings(db)?.serviceZones
    /**
     * Currencies, currency options, available currencies and currency rates are four separate
     * lists in the settings, each null when absent.
     */
    fun getCurrencies(db: SQLiteDatabase): List<PaymentMethod>? = settings(db)?.currencies
    fun getCurrencyOptions(db: SQLiteDatabase): List<PaymentMethod>? = settings(db)?.currencyOptions
    fun getAvailableCurrencies(db: SQLiteDatabase): List<PaymentMethod>? = settings(db)?.availableCurrencies
    fun getCurrencyRates(db: SQLiteDatabase): List<Currency>? = settings(db)?.currencyRates
    fun getPaymentMethod(db: SQLiteDatabase): FleetInfo? = settings(db)?.paymentMethod

    // The fleet's feature switches

    fun isAirportEnabled(db: SQLiteDatabase): Boolean = features(db)?.airport == true
    /**
     * Each switch is true only when the features section exists and its flag is exactly true. A
     * missing or null flag reads as false.
     */
    fun isAutoAcceptEnabled(db: SQLiteDatabase): Boolean = features(db)?.autoAccept == true
    fun isAutoAssign(db: SQLiteDatabase): Boolean = features(db)?.autoAssign == true
    fun isBiddingEnabled(db: SQLiteDatabase): Boolean = features(db)?.bidding == true
    fun isCallCenterEnabled(db: SQLiteDatabase): Boolean = features(db)?.callCenter == true
    fun isCardEnabled(db: SQLiteDatabase): Boolean = features(db)?.card == true
    fun isCashEnabled(db: SQLiteDatabase): Boolean = features(db)?.cash == true
    fun isCashOutEnabled(db: SQLiteDatabase): Boolean = features(db)?.cashOut == true
    fun isChatEnabled(db: SQLiteDatabase): Boolean = features(db)?.chat == true
    fun isCouponEnabled(db: SQLiteDatabase): Boolean = features(db)?.coupon == true
    fun isDispatchEnabled(db: SQLiteDatabase): Boolean = features(db)?.dispatch == true
    fun isExtraEnabled(db: SQLiteDatabase): Boolean = features(db)?.extra == true
    fun isFareEditable(db: SQLiteDatabase): Boolean = features(db)?.fareEditable == true
    fun isHeatMapEnabled(db: SQLiteDatabase): Boolean = features(db)?.heatMap == true
    fun isMapEnabled(db: SQLiteDatabase): Boolean = features(db)?.map == true
    fun isMeterEnabled(db: SQLiteDatabase): Boolean = features(db)?.meter == true
    fun isNavigationEnabled(db: SQLiteDatabase): Boolean = features(db)?.navigation == true
    fun isNotificationsOn(db: SQLiteDatabase): Boolean = features(db)?.notifications == true
    fun isParkingEnabled(db: SQLiteDatabase): Boolean = features(db)?.parking == true
    fun isPickupEnabled(db: SQLiteDatabase): Boolean = features(db)?.pickup == true
    fun isPromoEnabled(db: SQLiteDatabase): Boolean = features(db)?.promo == true
    fun isQueueEnabled(db: SQLiteDatabase): Boolean = features(db)?.queue == true
    fun isRatingEnabled(db: SQLiteDatabase): Boolean = features(db)?.rating == true
    fun isReceiptEnabled(db: SQLiteDatabase): Boolean = features(db)?.receipt == true
    fun isSessionValid(db: SQLiteDatabase): Boolean = features(db)?.sessionValid == true
    fun isSharingEnabled(db: SQLiteDatabase): Boolean = features(db)?.sharing == true
    fun isShortTripEnabled(db: SQLiteDatabase): Boolean = features(db)?.shortTrip == true
    fun isSignatureRequired(db: SQLiteDatabase): Boolean = features(db)?.signatureRequired == true
    fun isSignedUp(db: SQLiteDatabase): Boolean = features(db)?.signedUp == true
    fun isSmsEnabled(db: SQLiteDatabase): Boolean = features(db)?.sms == true
    fun isSosEnabled(db: SQLiteDatabase): Boolean = features(db)?.sos == true
    fun isStreetSharingEnabled(db: SQLiteDatabase): Boolean = features(db)?.streetSharing == true
    fun isSupported(db: SQLiteDatabase): Boolean = features(db)?.supported == true
    fun isSurchargeEnabled(db: SQLiteDatabase): Boolean = features(db)?.surcharge == true
    fun isTaxEnabled(db: SQLiteDatabase): Boolean = features(db)?.tax == true
    fun isTechFeeEnabled(db: SQLiteDatabase): Boolean = features(db)?.techFee == true
    fun isTipEnabled(db: SQLiteDatabase): Boolean = features(db)?.tip == true
    fun isTollEnabled(db: SQLiteDatabase): Boolean = features(db)?.toll == true
    fun isWaitTimeEnabled(db: SQLiteDatabase): Boolean = features(db)?.waitTime == true
    fun isWalletEnabled(db: SQLiteDatabase): Boolean = features(db)?.wallet == true

    // The fleet's details (fleet info)

    fun getFleetId(db: SQLiteDatabase): String? = fleet(db)?.fleetId
    /**
     * Each detail reads the fleet info again and returns that field, or null when the fleet info
     * or the field is missing.
     */
    fun getFleetName(db: SQLiteDatabase): String? = fleet(db)?.fleetName
    fun getFleetLogo(db: SQLiteDatabase): String? = fleet(db)?.logo
    fun getFleetPhone(db: SQLiteDatabase): String? = fleet(db)?.phone
    fun getPhone(db: SQLiteDatabase): String? = fleet(db)?.hotline
    fun getAddress(db: SQLiteDatabase): String? = fleet(db)?.address
    fun getFleetCodes(db: SQLiteDatabase): Array<String>? = fleet(db)?.fleetCodes
    /** Read only by the facade's getAccessToken, which the referral screen uses as the server base of its
     *  requests and of the refer link: the stored server. */
    fun getTimeZone(db: SQLiteDatabase): String? = DeviceDao.getServer(db)
    fun getCurrencySymbol(db: SQLiteDatabase): String? = fleet(db)?.currencySymbol
    /**
     * With no fleet info stored, the number getters fall back to 0. Example: getDecimalPlaces
     * returns 0 while getCurrencySymbol returns null.
     */
    fun getDecimalPlaces(db: SQLiteDatabase): Int = fleet(db)?.decimalPlaces ?: 0
    fun getDistanceUnit(db: SQLiteDatabase): Int = fleet(db)?.distanceUnit ?: 0
    fun getLanguageCode(db: SQLiteDatabase): String? = fleet(db)?.languageCode
    fun getAppVersion(db: SQLiteDatabase): String? = fleet(db)?.appVersion
    fun getMaxPassengers(db: SQLiteDatabase): Int = fleet(db)?.maxPassengers ?: 0
    fun getRadius(db: SQLiteDatabase): Int = fleet(db)?.radius ?: 0
    fun getBookingLimit(db: SQLiteDatabase): Int = fleet(db)?.bookingLimit ?: 0
    fun getSelectedIndex(db: SQLiteDatabase): Int = fleet(db)?.selectedIndex ?: 0
    fun getSessionCount(db: SQLiteDatabase): Int = fleet(db)?.sessionCount ?: 0
    fun getPendingCount(db: SQLiteDatabase): Int = fleet(db)?.pendingCount ?: 0
    /**
     * 0L when nothing is stored, so a zero cannot be told apart from a missing sync time.
     */
    fun getLastSyncTime(db: SQLiteDatabase): Long = fleet(db)?.lastSyncTime ?: 0L
    /**
     * These two stay nullable, so callers can tell a missing fare or multiplier from zero.
     */
    fun getBaseFare(db: SQLiteDatabase): Double? = fleet(db)?.baseFare
    fun getPriceMultiplier(db: SQLiteDatabase): Double? = fleet(db)?.priceMultiplier

    /** The route path for quotes or for trips. */
    fun getRoutePath(db: SQLiteDatabase, quote: Boolean): String? =
            if (quote) fleet(db)?.quoteRoutePath else fleet(db)?.routePath
}
