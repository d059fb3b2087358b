/*
 * Holds the fleet's settings as one Serializable tree of nested parts. Each part is nullable and
 * starts null, so a section the stored settings lack reads as null rather than as an empty object.
 * Inside the parts, the switches default to false and the numbers to 0, so a section that is
 * present but lacks a key reads as off. Several parts declare no fields: General, Support, Tax,
 * Zone and Entry.
 */
package unnamed

import java.io.Serializable

/**
 * The fleet's settings as the store keeps them (SettingDao.saveFleetSetting); the setting getters
 * read their parts.
 */
class Settings : Serializable {
    /**
     * Every section starts null, so each getter that reads a part has to handle that part being
     * absent.
     */
    var general: General? = null
    var features: Features? = null
    var faceMaskAuth: FaceMaskAuth? = null
    var incentive: Incentive? = null
    var support: Support? = null
    var tax: Tax? = null
    var tracking: Tracking? = null
    var wallet: Wallet? = null
    var zone: Zone? = null
    /**
     * Keyed by string. Entry declares no fields, so only the keys carry data.
     */
    var subscriptions: Map<String, Entry>? = null
    var messages: List<CancelReason>? = null
    var promos: ArrayList<NewsItem>? = null
    var serviceZones: ArrayList<NotificationItem>? = null
    var currencies: List<PaymentMethod>? = null
    var currencyOptions: List<PaymentMethod>? = null
    var availableCurrencies: List<PaymentMethod>? = null
    var currencyRates: List<Currency>? = null
    var paymentMethod: FleetInfo? = null
    /** The fleet's marketplace alerts by event key (MarketPlaceDetailFragment). */
    var alerts: Map<String, Alert>? = null

    class General : Serializable

    /** The fleet's feature switches. */
    class Features : Serializable {
        /**
         * Every switch starts false. A switch the stored settings omit therefore reads as off
         * whenever the object is built through this constructor.
         */
        var airport: Boolean = false
        var autoAccept: Boolean = false
        var autoAssign: Boolean = false
        var bidding: Boolean = false
        var callCenter: Boolean = false
        var card: Boolean = false
        var cash: Boolean = false
        var cashOut: Boolean = false
        var chat: Boolean = false
        var coupon: Boolean = false
        var dispatch: Boolean = false
        var extra: Boolean = false
        var fareEditable: Boolean = false
        var heatMap: Boolean = false
        var map: Boolean = false
        var meter: Boolean = false
        var navigation: Boolean = false
        var notifications: Boolean = false
        var parking: Boolean = false
        var pickup: Boolean = false
        var promo: Boolean = false
        var queue: Boolean = false
        var rating: Boolean = false
        var receipt: Boolean = false
        var sessionValid: Boolean = false
        var sharing: Boolean = false
        var shortTrip: Boolean = false
        var signatureRequired: Boolean = false
        var signedUp: Boolean = false
        var sms: Boolean = false
        var sos: Boolean = false
        var streetSharing: Boolean = false
        var supported: Boolean = false
        var surcharge: Boolean = false
        var tax: Boolean = false
        var techFee: Boolean = false
        var tip: Boolean = false
        var toll: Boolean = false
        var waitTime: Boolean = false
        var wallet: Boolean = false
    }

    /**
     * Face-mask verification: whether it is on, whether reservations need it, and for how many
     * minutes a verification stays valid.
     */
    class FaceMaskAuth : Serializable {
        var isTurnOnVerify: Boolean = false
        /**
         * A val with a null initializer: Kotlin code cannot set it, so it is non-null only when
         * deserialization fills it in.
         */
        val needToVerify: NeedToVerify? = null
        /**
         * 0 when unset.
         */
        var timeRangeToVerify: Int = 0
    }

    class NeedToVerify : Serializable {
        var startReservation: Boolean = false
    }

    class Incentive : Serializable {
        /**
         * Nullable, so an unset value stays distinct from an explicit false.
         */
        var showCompanyInfo: Boolean? = null
    }

    class Support : Serializable

    class Tax : Serializable

    class Tracking : Serializable {
        /** Distance in metres from the driver to a job's pickup above which accepting asks first. */
        var farLimit: Double? = null
    }

    class Wallet : Serializable {
        /**
         * Defaults to false, so payment methods show unless the setting says otherwise.
         */
        var hidePaymentMethod: Boolean = false
    }

    class Zone : Serializable

    class Entry : Serializable
}
