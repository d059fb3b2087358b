/*
 * Covers the referral report flow. On the range screen two date-time pickers set from and to, and
 * View opens the detail screen. The detail screen pages tickets into a ListView, shows totals and
 * mails the report. login() stores a driver and a fleet before each test, so reports carry drv-1
 * and demo. Helpers keep the current activity in act and idle after each click, so dialogs and
 * posted work exist before they are read. await waits for answers from the test backend, whose
 * server records mails and can be stopped so that nothing answers.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qupworld.droptaxidriver.R
import com.ralvalix.driver.DriverApp
import com.ralvalix.driver.ui.referral.report.ReferralReportActivity
import com.ralvalix.driver.ui.referral.report_detail.ReferralReportDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.idle
import support.await

@RunWith(RobolectricTestRunner::class)
class ReferralReportTest {
    @get:Rule val backend = support.Backend()
    private val app = RuntimeEnvironment.getApplication() as DriverApp
    private val repo get() = app.appComponent.repository()
    private lateinit var act: AppCompatActivity

    @Before fun login() {
        // The user and fleet ids come back as the report's driverId, token and companyId, as the
        // first test asserts.
        repo.setDriverInfo(DriverInfo().apply { userId = "drv-1"; fleetId = "demo" })
        repo.saveUserInfo("demo", "Demo Fleet", null, null, null, null, null)
    }

    /**
     * Generic in the view type, so each call site chooses the cast.
     */
    private fun <V : View> v(id: Int): V = act.findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Polls until a toast exists and returns its text as a String.
     */
    private fun toast(): String? = await { ShadowToast.getTextOfLatestToast()?.toString() }
    /**
     * A getter, so it always reads the list of the current act.
     */
    private val list get() = v<ListView>(R.id.lvAllReport)

    private fun range(): ReferralReportActivity {
        val a = Robolectric.buildActivity(ReferralReportActivity::class.java,
            ReferralReportActivity.createIntent(app, "USD")).setup().get()
        act = a; idle(); return a
    }

    /**
     * Clicking a date field opens its picker, which is taken as the latest dialog.
     */
    private fun picker(id: Int): AlertDialog {
        v<View>(id).performClick(); idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
    /**
     * The neutral button sets the field to the current time.
     */
    private fun now(dlg: AlertDialog) { dlg.getButton(AlertDialog.BUTTON_NEUTRAL).performClick(); idle() }

    /**
     * m is zero based, as DatePicker.updateDate expects, so 0 is the first month and 1 the second.
     */
    private fun pick(id: Int, y: Int, m: Int, d: Int, h: Int, min: Int) {
        val dlg = picker(id)
        dlg.findViewById<DatePicker>(R.id.dialog_datepicker)!!.updateDate(y, m, d)
        dlg.findViewById<TimePicker>(R.id.dialog_timepicker)!!.apply { hour = h; minute = min }
        // Positive writes the picked date and time into the field.
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    /**
     * Builds the report directly and skips the range screen. The arguments 0 and 20 match the
     * 20-row first page asserted below.
     */
    private fun detail(from: String, to: String) {
        val report = ReferralReport("drv-1", "demo", from, to, 0, 20, "drv-1").apply { currency = "USD" }
        act = Robolectric.buildActivity(ReferralReportDetailActivity::class.java,
            ReferralReportDetailActivity.createIntent(app, report)).setup().get()
        idle()
    }

    /**
     * A month-long range, for which the totals below show 25 tickets.
     */
    private fun january() = detail("2024-01-01 00:00:00", "2024-01-31 23:59:59")

    @Test fun chosenRangeOpensTheDetailScreenWithIt() {
        val a = range()
        pick(R.id.tvFromDate, 2024, 0, 1, 0, 0)
        pick(R.id.tvToDate, 2024, 0, 31, 23, 59)
        v<View>(R.id.btnView).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ReferralReportDetailActivity::class.java.name, next.component!!.className)
        val r = next.getSerializableExtra("intentReferralReport") as ReferralReport
        // The to value ends in :00 seconds even though 59 was picked as the minute, because the
        // picker sets only hours and minutes.
        assertEquals(listOf("2024-01-01 00:00:00", "2024-01-31 23:59:00", "USD", "drv-1", "drv-1", "demo"),
            listOf(r.from, r.to, r.currency, r.driverId, r.token, r.companyId))
    }

    @Test fun detailShowsFirstPageAndTotalsThenNextPageOnScrollAndRefreshStartsOver() {
        january()
        // The first page holds 20 of the 25 tickets, and the totals arrive with it.
        assertEquals(20, await { list.adapter?.count })
        assertEquals("25", text(R.id.tvTotalNumber))
        assertEquals("$732.00", text(R.id.tvTotalSubtotal))
        // The referral earning is a tenth of the subtotal: 732.00 × 0.1 = 73.20.
        assertEquals("$73.20", text(R.id.tvTotalReferralEarning))
        assertEquals("Subtotal ($)", text(R.id.ttSubtotal))
        // Selecting the last loaded row asks for the next page, which brings the count to 25.
        list.setSelection(19); idle()
        assertEquals(25, await { list.adapter.count.takeIf { it > 20 } })
        list.setSelection(24); idle() // the short last page asks for no more
        val frag = act.supportFragmentManager.findFragmentById(R.id.contentFrame) as ReferralReportFragment
        // The offset is 20, the start of the last page fetched.
        assertEquals(20, frag.offset)
        val swipe = v<SwipeRefreshLayout>(R.id.swipe_refresh_list)
        // The listener field is not public in SwipeRefreshLayout, so reflection reads it to fire
        // onRefresh as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh the list starts over with a single page of 20.
        assertEquals(20, await { list.adapter.count.takeIf { it > 0 } })
    }

    @Test fun mailDialogSendsOnlyToAValidAddress() {
        repo.setServer(null) // the socket that login opens
        january()
        await { list.adapter?.count }
        // The mail action is in the options menu, so it is clicked through the shadow activity.
        shadowOf(act).clickMenuItem(R.id.actionMail); idle()
        val dlg = ShadowDialog.getLatestDialog() as AlertDialog
        val mail = dlg.findViewById<EditText>(R.id.edtMail)!!
        val send = dlg.findViewById<Button>(R.id.btnSend)!!
        mail.setText("ann@example")
        // An address whose domain has no dot keeps Send disabled.
        assertFalse(send.isEnabled)
        mail.setText("ann@example.com")
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(app.getString(R.string.send_report_ok, "ann@example.com"), toast())
        // The server recorded exactly one mail, with the typed address and all 25 tickets.
        assertEquals("ann@example.com", backend.server.mails.single()["email"].asString)
        assertEquals(25, backend.server.mails.single()["tickets"].asInt)
    }

    /**
     * When from is after to, View is disabled; setting to to the current time or to a later date
     * enables it again.
     */
    @Test fun viewIsOffWhileFromIsAfterTo() {
        range()
        pick(R.id.tvFromDate, 2024, 1, 1, 0, 0)
        pick(R.id.tvToDate, 2024, 0, 1, 0, 0)
        assertFalse(v<View>(R.id.btnView).isEnabled)
        // To becomes the current time, which is after from, so View turns on.
        now(picker(R.id.tvToDate))
        assertTrue(v<View>(R.id.btnView).isEnabled)
        pick(R.id.tvToDate, 2024, 1, 1, 0, 0)
        assertTrue(v<View>(R.id.btnView).isEnabled)
        val dlg = picker(R.id.tvFromDate)
        dlg.onBackPressed() // Back keeps the picker, whose buttons make the fields clickable again
        assertTrue(dlg.isShowing)
        now(dlg) // from now, after to
        // From is now the current time, after to, so View turns off again.
        assertFalse(v<View>(R.id.btnView).isEnabled)
        // Closing the picker through its button leaves the field clickable.
        assertTrue(v<View>(R.id.tvFromDate).isClickable)
    }

    @Test fun nextDistributionRunsAWeekFromTheStoredEndDate() {
        repo.localDataSource.saveIncentiveSettings(IncentiveSettings(null,
            IncentiveSettings.Distribution(true, "2024-03-03T12:00:00.000Z")))
        range()
        // The next distribution runs from the stored end date to seven days later.
        assertEquals("Next distribution: Mar 03, 2024 - Mar 10, 2024", text(R.id.tvDistributionDate))
    }

    @Test fun noTicketsOrABadRangeShowNoResult() {
        // The first to gives a valid range with no tickets, and the second ends before from. Both
        // show the no-result view and hide the list.
        for (to in listOf("2023-12-31 23:59:59", "2023-01-01 00:00:00")) {
            detail("2023-06-01 00:00:00", to)
            // takeIf makes await keep waiting until the view turns visible.
            assertEquals(View.VISIBLE, await { v<View>(R.id.tvNoResult).visibility.takeIf { it == View.VISIBLE } })
            assertEquals(View.GONE, v<View>(R.id.swipe_refresh_list).visibility)
        }
    }

    @Test fun noAnswerShowsTheConnectionError() {
        // The server stops before the screen opens, so the first page fails with the connection
        // error toast.
        backend.server.stop()
        january()
        assertEquals(app.getString(R.string.error_connection), toast())
    }

    @Test fun aLaterPageWithoutAnswerIsAskedForAgain() {
        january()
        assertEquals(20, await { list.adapter?.count })
        val frag = act.supportFragmentManager.findFragmentById(R.id.contentFrame) as ReferralReportFragment
        // Only the later page fails. loadingMore is cleared and the offset stays 0, so scrolling
        // again asks for that page anew.
        backend.server.stop()
        list.setSelection(19); idle()
        assertEquals(app.getString(R.string.error_connection), toast())
        assertFalse(frag.loadingMore)
        assertEquals(0, frag.offset)
    }

    @Test fun cleanEmptiesTheAddressAndCancelSendsNothing() {
        january()
        await { list.adapter?.count }
        shadowOf(act).clickMenuItem(R.id.actionMail); idle()
        val dlg = ShadowDialog.getLatestDialog() as AlertDialog
        val mail = dlg.findViewById<EditText>(R.id.edtMail)!!
        mail.setText("ann@example.com")
        // The clean icon empties the field, which disables Send.
        dlg.findViewById<View>(R.id.imvClean)!!.performClick()
        assertEquals("", mail.text.toString())
        assertFalse(dlg.findViewById<Button>(R.id.btnSend)!!.isEnabled)
        dlg.findViewById<View>(R.id.btnCancel)!!.performClick(); idle()
        assertFalse(dlg.isShowing)
        // Cancel closes the dialog, and no mail reaches the server.
        assertTrue(backend.server.mails.isEmpty())
    }
}
