/*
 * Drives the marketplace job detail screen under Robolectric. Each test builds a Book with book()
 * and opens the screen through open(), which grants fine location and plants a GPS fix before
 * setup. Views are then read and clicked through the text, shown and click extensions. Every click
 * is followed by idle() so posted work runs before the asserts, and waitFor polls for results that
 * arrive later, such as the activity finishing, a toast or a dialog. Accept outcomes are checked
 * on screen and in the repository from the app component, and the refusal cases use B2 ids.
 */
package unnamed

import android.Manifest
import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qupworld.droptaxidriver.R
import com.ralvalix.driver.DriverApp
import com.ralvalix.driver.ui.bookings.BooksActivity
import com.ralvalix.driver.ui.marketplace_detail.MarketPlaceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.waitFor
import support.idle

/** The marketplace job detail screen against the backend stand-in (bookings B1xxx/B2xxx of its data). */
@RunWith(RobolectricTestRunner::class)
class MarketPlaceDetailTest {
    /**
     * JUnit applies this rule around every test, and it answers the requests the screen makes in
     * these tests.
     */
    @get:Rule val backend = support.Backend()
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DriverApp
    /**
     * Also read on each use, so the asserts see the repository of the current app component.
     */
    private val repo get() = app.appComponent.repository()

    /**
     * The pickup's coordinate list holds 106.7 then 10.5, the same numbers open() uses as
     * longitude and latitude, so the fix sits on the pickup. init runs last, so a test can
     * override the id or the pickup.
     */
    private fun book(id: String, init: Book.() -> Unit = {}) = Book().apply {
        bookId = id; pickup = Loc("1 Main St", arrayListOf(106.7, 10.5)); init()
    }

    /** Opens the screen for the book, with a GPS fix at its pickup. */
    private fun open(book: Book): MarketPlaceDetailActivity {
        // The permission is granted before the activity is built, so the screen can read the last
        // known location as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is set on the shadow LocationManager, so a GPS last-location query returns
        // latitude 10.5 and longitude 106.7 instead of nothing.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.5; longitude = 106.7 })
        val intent = MarketPlaceDetailActivity.createIntent(app, book)
        // setup() takes the activity through create, start, resume and visible. idle() then drains
        // the main looper, so work posted during startup has run before the test reads views.
        return Robolectric.buildActivity(MarketPlaceDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Turns the TextView's text into a plain String, so it can be compared with assertEquals.
     */
    private fun MarketPlaceDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun MarketPlaceDetailActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Clicks, then idles the main looper so listeners that post work have finished. The Boolean
     * from performClick is passed through but never checked.
     */
    private fun MarketPlaceDetailActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /**
     * With a destination set, a fare of 25.5 in USD shows as $25.50. The expected texts also match
     * 1500 / 60 = 25 min for estimateMarket and 12000 / 1000 = 12.0 km for distanceMarket.
     */
    @Test fun bindsTheBook() {
        val a = open(book("B1006") {
            destination = Loc("2 Side St", arrayListOf(106.8, 10.6)); isFounderFund = true; fare = 25.5
            currencyISO = "USD"; pickUpTime = "2030-01-07 09:00"; note = "Gate 3"; paxNumber = 2; luggageNumber = 1
            paymentType = CreditCard.CASH; estimateMarket = 1500.0; distanceMarket = 12000.0
            vehicleTypeAppDisplayName = "Sedan"
        })
        assertEquals("B1006", a.text(R.id.tvBookId))
        assertEquals("$25.50", a.text(R.id.tvAmount))
        assertTrue(a.shown(R.id.tvAmount))
        // The full time text is passed as the failure message, so a failed contains check shows
        // what was rendered.
        assertTrue(a.text(R.id.tvTime), a.text(R.id.tvTime).contains("Jan 07"))
        val rows = a.findViewById<LinearLayout>(R.id.ll_location)
        // The rows are the children of ll_location in order: pickup first, then destination, each
        // prefixed with its label.
        assertEquals(listOf("Pick-up: 1 Main St", "Destination: 2 Side St"),
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        // One list compare covers note, counts, payment, car type, time and distance, so a
        // mismatch shows all six values at once.
        assertEquals(listOf("Gate 3", "2 passengers, 1 luggage", "Cash", "Sedan", "25 min", "12.0 km"),
            listOf(R.id.tvNote, R.id.tvLuggage, R.id.tvMethod, R.id.tv_car_type, R.id.tvBoardingtime, R.id.tvDistance).map { a.text(it) })
    }

    /**
     * This book has the same fare and founder fund as above but no destination. The amount and
     * info block are hidden, and the second location row reads Not set.
     */
    @Test fun noDestinationHidesFareAndInfo() {
        val a = open(book("B1006") { isFounderFund = true; fare = 25.5 })
        assertFalse(a.shown(R.id.tvAmount))
        assertFalse(a.shown(R.id.viewInfo))
        assertEquals("Destination: Not set", (a.findViewById<LinearLayout>(R.id.ll_location).getChildAt(1) as TextView).text)
    }

    /**
     * An immediate job: accepting it finishes the screen and starts BooksActivity with the bookId
     * extra. The saved book has status 3 with startTrip set.
     */
    @Test fun acceptImmediateJobStartsTheTrip() {
        val a = open(book("B1006"))
        a.click(R.id.btn_accept)
        // The test polls because the accept answer arrives after the click's idle() has returned.
        assertTrue(waitFor { a.isFinishing })
        // nextStartedActivity takes the intent off the shadow's queue, so it is read only once.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(BooksActivity::class.java.name, next.component?.className)
        assertEquals("B1006", next.getStringExtra("bookId"))
        val saved = repo.getBook("B1006")!!
        assertEquals(3, saved.status)
        assertTrue(saved.startTrip)
    }

    /**
     * A reservation is saved with status 2 and startTrip false instead. A toast confirms it, and
     * no other activity is started.
     */
    @Test fun acceptReservationSavesItAndCloses() {
        val a = open(book("B1001") { isReservation = true })
        a.click(R.id.btn_accept)
        assertTrue(waitFor { a.isFinishing })
        assertEquals("You have accepted the reservation.", ShadowToast.getTextOfLatestToast())
        // Null shows that the screen only finished and started nothing.
        assertEquals(null, shadowOf(a).nextStartedActivity)
        val saved = repo.getBook("B1001")!!
        assertEquals(2, saved.status)
        assertFalse(saved.startTrip)
    }

    @Test fun refusedAcceptShowsTheMessage() {
        // 304: another driver holds it; the screen stays open.
        val a = open(book("B2006"))
        a.click(R.id.btn_accept)
        // The test first waits for any toast, since the refusal arrives asynchronously, and then
        // checks its exact text.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Booking B2006 has been accepted by another driver.", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // A refused job is not written to the repository.
        assertEquals(null, repo.getBook("B2006"))
        // 305: cancelled by the passenger; the screen closes.
        val b = open(book("B2001"))
        b.click(R.id.btn_accept)
        assertTrue(waitFor { b.isFinishing })
        assertEquals("Booking B2001 has been cancelled by the passenger.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun flightInfoShowsFareDialog() {
        repo.setServer(null)
        // Without ident a tap asks nothing (no loading dialog).
        open(book("B1003") { airlineAndFlight = "Example Air XA123" }).click(R.id.tvFlight)
        // Null here means no dialog has been shown in this test, so the tap without ident opened
        // neither a loading dialog nor a fare dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
        val a = open(book("B1003") {
            // Type 1 gives the Meet and greet prefix on the flight label, and the ident is
            // present, so a tap now asks for flight data.
            type = 1; airlineAndFlight = "Example Air XA123"; ident = "XA123"; departureTime = 1_893_830_400L
        })
        assertEquals("Meet and greet - Example Air XA123", a.text(R.id.tvFlight))
        a.click(R.id.tvFlight)
        // The FareDialog appears only after the flight lookup answers, so the test polls for it.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is FareDialog })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Only the bracketed airport codes in the dialog message are checked.
        assertTrue(message, message.contains("From: (AAA)") && message.contains("To: (BBB)"))
    }

    /**
     * A service with an empty name is left out: the label shows only Child seat, the dialog list
     * has one item, and its cancel button is gone.
     */
    @Test fun servicesDialogListsNamedServices() {
        val a = open(book("B1006") {
            services = arrayListOf(ServiceModel("s1", "Child seat", 5.0), ServiceModel("s2", "", 1.0))
        })
        assertEquals("Child seat", a.text(R.id.tvAdditional))
        a.click(R.id.tvAdditional)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.rvAddService).adapter!!.itemCount)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        // A book without services: the label is hidden and a tap opens nothing.
        val b = open(book("B1006"))
        assertFalse(b.shown(R.id.tvAdditional))
        b.click(R.id.tvAdditional)
        // The latest dialog is still the earlier one, which proves the second tap opened none.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    /**
     * The first Back swaps the map view for the book info view and keeps the activity open; only a
     * second Back finishes it.
     */
    @Test fun backClosesTheMapFirst() {
        val a = open(book("B1006"))
        a.click(R.id.imvNavigate)
        assertTrue(a.shown(R.id.viewMaps))
        a.onBackPressed()
        assertFalse(a.shown(R.id.viewMaps))
        assertTrue(a.shown(R.id.viewBookInfo))
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
