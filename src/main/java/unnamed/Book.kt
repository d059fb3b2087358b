/*
 * Carries one booking's fields and derives from them what the screens show: the payment label,
 * whether payment is settled offline, the route rows and the pickup time text. The fields are
 * plain vars filled by Gson or read back from the store, and nothing is checked on the way in.
 * Every helper therefore copes with null or unset values. The class is Serializable with a fixed
 * version, so it can move between screens as an extra.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.qupworld.droptaxidriver.R
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A booking as the server sends it (Gson fills the fields by name) and the local store keeps it. It
 * travels between screens as the "book" extra.
 */
class Book : Serializable {
    /**
     * The stored row's key: updateBook and every BookDao patch setter find the booking by it.
     */
    var bookId: String? = null

    /** The trip and the group the booking belongs to (the store looks bookings up by them). */
    var tripId: String? = null
    var groupId: String? = null
    /**
     * The status is also kept in its own column so queries can filter on it. BookDao.setBookStatus
     * writes both copies together.
     */
    var status: Int = 0
    var isReservation: Boolean = false
    var startTrip: Boolean = false
    var canceled: Int = 0
    var updateStatus: Int = 0

    /** One of CreditCard's type values (PERSONAL … WALLET); -1 when unknown. */
    var paymentType: Int = -1

    /** Empty or null for a booking picked up now. */
    var pickUpTime: String? = null
    var vehicleType: String? = null
    var vehicleTypeAppDisplayName: String? = null
    var isTransport: Boolean = false
    /**
     * Either may be null. listLocationItems skips a missing pickup and treats a destination with
     * neither an address nor a position as absent.
     */
    var pickup: Loc? = null
    var destination: Loc? = null
    var paxNumber: Int? = null
    var luggageNumber: Int? = null
    var superHelper: Boolean = false
    var instructions: Instruction? = null
    var note: String? = null

    // Flight: the label shown, and the three values of the flight-info request.
    var airlineAndFlight: String? = null
    var ident: String? = null
    var departureTime: Long? = null
    var faFlightID: String? = null

    /** 0 on curb, 1 meet and greet; any other value has no label. */
    var type: Int = -1

    /** 2 package rate (packageRateName), 3 round trip. */
    var typeRate: Int = 0
    /**
     * Read only when typeRate is 2.
     */
    var packageRateName: String? = null

    /** 1 from the airport, 2 to the airport. */
    var typeMode: Int = 0

    /** Estimated trip time in seconds. */
    var estimateMarket: Double = 0.0

    /** Trip distance in metres. */
    var distanceMarket: Double? = null
    var isFounderFund: Boolean = false
    var promoValue: String? = null
    var shortTrip: Boolean = false
    var grossEarning: Double? = null
    var showGrossEarning: Boolean = false
    var currencyISO: String? = null
    var etaFare: EtaFare? = null
    var totalWithoutPromo: Double? = null
    var fare: Double? = null
    var isHideEta: Boolean = false
    var services: ArrayList<ServiceModel>? = null

    /** Google's encoded polyline of the route. */
    var overviewPolyline: String? = null

    /** The label of the payment type, or 0 when it has none. */
    @get:StringRes
    val paymentText: Int
        get() = when (paymentType) {
            // Each CreditCard constant maps to its label. An unlisted value, such as the default
            // -1, falls through to 0.
            CreditCard.PERSONAL -> R.string.payment_personal_card
            CreditCard.CORPORATE -> R.string.payment_corporate_card
            CreditCard.CASH -> R.string.payment_cash
            CreditCard.DIRECT_BILLING -> R.string.payment_direct_billing
            CreditCard.FLEET_CARD -> R.string.payment_fleet_card
            CreditCard.PRE_PAID -> R.string.payment_prepaid
            CreditCard.WALLET -> R.string.payment_wallet
            else -> 0
        }

    /** Cash and direct billing are settled outside the app. */
    fun isOfflinePayment(): Boolean =
        paymentType == CreditCard.CASH || paymentType == CreditCard.DIRECT_BILLING

    /**
     * A null or empty label counts as no flight info, even when ident or faFlightID is set.
     */
    fun hasFlightInfo(): Boolean = !airlineAndFlight.isNullOrEmpty()

    fun isShowGrossEarning(): Boolean = showGrossEarning

    /**
     * The locations in route order: pickup, then destination. hideGreyOut leaves the destination
     * out; withEmptyDestination keeps a destination row (no address, no position) when the book
     * has none.
     */
    fun listLocationItems(withEmptyDestination: Boolean, hideGreyOut: Boolean): List<LocItem> {
        // Order matters here: the pickup row goes in first and the destination row second.
        val items = ArrayList<LocItem>()
        pickup?.let { items.add(LocItem(LocItem.PICKUP, it.address, it.latLng)) }
        // Returns before the destination is looked at, so with hideGreyOut the result is only the
        // pickup row, or empty.
        if (hideGreyOut) return items
        val dest = destination
        // A destination counts when it has an address or a position. For example, an empty address
        // with latLng set still gives a row.
        if (dest != null && (!dest.address.isNullOrEmpty() || dest.latLng != null)) {
            items.add(LocItem(LocItem.DESTINATION, dest.address, dest.latLng))
        } else if (withEmptyDestination) {
            // A placeholder row with no address and no position.
            items.add(LocItem(LocItem.DESTINATION, null, null))
        }
        return items
    }

    /**
     * The pickup time for display, on the 24-hour clock when is24Hour is set; "now" for a book
     * without a pickup time, and the text as sent when it cannot be parsed.
     */
    fun getPickUpDateTime(context: Context, is24Hour: Boolean): String {
        val time = pickUpTime
        // Null and empty both read as a pickup now.
        if (time.isNullOrEmpty()) return context.getString(R.string.pickup_now)
        // Tries the patterns in order and keeps the first that parses. The 'Z' patterns come first
        // because parse ignores trailing text: the plain 'T' pattern would also accept a Z value,
        // but read it in the device's zone.
        val date = PICKUP_FORMATS.firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.US).apply {
                    // Only the Z-suffixed patterns are read as UTC; the others use the device's
                    // zone.
                    if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
                }.parse(time)
            } catch (e: ParseException) {
                // A failed pattern yields null so the next one is tried. When all of them fail,
                // the raw text is returned.
                null
            }
        } ?: return time
        // The output uses the device locale for day and month names, while parsing used Locale.US
        // so the digits are read the same everywhere.
        val pattern = if (is24Hour) "EEE, MMM dd, HH:mm" else "EEE, MMM dd, hh:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    companion object {
        /**
         * Pins the serialization version instead of letting Java compute one from the shape of the
         * class.
         */
        private const val serialVersionUID = 1L

        private val PICKUP_FORMATS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm"
        )
    }
}
