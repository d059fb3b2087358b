/*
 * A one-button alert whose whole text is built in the constructor from the flight answer and the
 * booking, and is never refreshed afterwards. The title falls back from the flight's ident to the
 * booking's airline-and-flight text, then to the booking's ident. Times use the device's locale
 * and zone.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.qupworld.droptaxidriver.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The flight of a booking as the flight-info request found it (route, departure and arrival) with
 * the booking's pickup time; is24Hour picks the clock of both.
 */
class FareDialog(
    activity: Activity,
    flightInfo: FlightInfoResponse,
    is24Hour: Boolean,
    book: Book
) : AlertDialog(activity) {

    init {
        val flight = flightInfo.response
        setTitle(flight?.ident ?: book.airlineAndFlight ?: book.ident)
        val timeFormat = SimpleDateFormat(
            if (is24Hour) "MMM dd, HH:mm" else "MMM dd, hh:mm a", Locale.getDefault()
        )
        // Seconds become milliseconds for Date. A missing time shows as "-".
        fun time(seconds: Long?) = seconds?.let { timeFormat.format(Date(it * 1000)) } ?: "-"
        fun place(name: String?, code: String?) =
            listOfNotNull(name, code?.let { "($it)" }).joinToString(" ").ifEmpty { "-" }

        val lines = ArrayList<String>()
        if (flight == null) {
            lines.add(activity.getString(R.string.flight_not_found))
        } else {
            lines.add(activity.getString(R.string.flight_from, place(flight.originName, flight.origin)))
            lines.add(activity.getString(R.string.flight_to, place(flight.destinationName, flight.destination)))
            lines.add(activity.getString(R.string.flight_departure, time(flight.departureTime)))
            lines.add(activity.getString(R.string.flight_arrival, time(flight.arrivalTime)))
        }
        // The pickup line is added whether or not the flight was found, so the message always has
        // at least two lines: two when not found, five otherwise.
        lines.add(activity.getString(R.string.flight_pickup, book.getPickUpDateTime(activity, is24Hour)))
        setMessage(lines.joinToString("\n"))
        // The OK button has an empty handler. Clicking it still dismisses the alert, as
        // AlertDialog buttons do by default.
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { _, _ -> }
    }
}
