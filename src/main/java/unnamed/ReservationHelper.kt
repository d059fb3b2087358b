/*
 * Only shows a warning and changes nothing else. The caller supplies the free seat count.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import com.qupworld.droptaxidriver.R

object ReservationHelper {

    /**
     * After a reservation is accepted: when it carries more passengers than the vehicle has seats
     * available, the driver is told so.
     */
    fun handleAccepted(activity: Activity, seats: Int, book: Book) {
        // A missing passenger count means no check. Example: 5 passengers for 4 seats shows the
        // message with both numbers, and 4 for 4 shows nothing.
        val passengers = book.paxNumber ?: return
        if (passengers > seats) {
            Toast.makeText(
                activity,
                activity.getString(R.string.reservation_seats_short, passengers, seats),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
