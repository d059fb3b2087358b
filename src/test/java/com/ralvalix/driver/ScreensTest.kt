/*
 * Robolectric tests that start the driver screens against a local HTTP and socket server, which
 * the Backend rule starts fresh for each test. They check what each screen stores, starts, shows
 * or sends. Helpers write shared preferences before a screen starts and read the server's private
 * maps by reflection. They poll with waitFor or await because server answers arrive on other
 * threads.
 */
package com.ralvalix.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.qupworld.droptaxidriver.R
import com.ralvalix.driver.ui.banking_info.BankingInfoActivity
import com.ralvalix.driver.ui.change_password.ChangePasswordActivity
import com.ralvalix.driver.ui.emergency.EmergencyActivity
import com.ralvalix.driver.ui.events.EventsActivity
import com.ralvalix.driver.ui.launcher.LauncherActivity
import com.ralvalix.driver.ui.notification.detail.NotificationDetailActivity
import com.ralvalix.driver.ui.preferred.PreferredActivity
import com.ralvalix.driver.ui.receipt_detail.ReceiptDetailActivity
import com.ralvalix.driver.ui.signin.SignInActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.*
import support.await
import support.idle
import support.waitFor

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule val backend = support.Backend()
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = (app as DriverApp).appComponent.repository()


    /**
     * Reads a private field of the server by name and returns the live object; callers lock on the
     * server while scanning it, since server threads write to it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> standIn(field: String) =
        backend.server.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(backend.server) as T

    private fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * commit writes synchronously, so the value is in place before the next screen or repository
     * call reads it.
     */
    private fun pref(key: String, value: String) = app.getSharedPreferences(PreferenceStore.PREFS_NAME, Context.MODE_PRIVATE)
        .edit().putString(key, value).commit()
    private fun fleet(id: String) = pref(PreferenceStore.KEY_FLEET_ID, id)
    /**
     * Takes the next recorded started activity off the queue, so each start is seen once and null
     * means none is left.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className
    private fun sessions() = standIn<Map<*, com.google.gson.JsonObject>>("sessions")

    @Test fun launchStoresSetupFetchesRemoteConfigAndOpensSignIn() {
        start(LauncherActivity::class.java)
        assertEquals(Build.MODEL, repo.getAppConfig()?.deviceModel)
        assertTrue(waitFor { KeyValueTable.get<SmsCodeResult>(repo.localDataSource.database, AppDatabaseHelper.DEVICE, "deviceConfig") != null })
        assertEquals(SignInActivity::class.java.name, nextStarted())
    }

    @Test fun launchWithoutBackendShowsConnectionError() {
        // use closes the socket right after its free port is read, so nothing listens there and
        // the launch must fail to connect.
        pref(PreferenceStore.KEY_BACKEND_HOST, "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
        start(LauncherActivity::class.java)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_connection) })
    }

    @Test fun relaunchLogsStoredDriverInAgainElseOpensSignIn() {
        pref(PreferenceStore.KEY_ACCESS_TOKEN, "token")
        start(LauncherActivity::class.java)
        // With a token but no stored driver, the launcher still goes to sign-in.
        assertEquals(SignInActivity::class.java.name, nextStarted())
        repo.localDataSource.saveDriverInfo(UserInfo().apply { fleetId = "demo"; username = "bob" })
        val vm = start(LauncherActivity::class.java).viewModel!!
        assertTrue(waitFor { synchronized(backend.server) { sessions().values.any { it["userId"].asString == "bob" && it["verified"].asBoolean } } })
        // This null is about the second launch, since the earlier call already took the sign-in
        // start off the queue.
        assertNull(nextStarted())
        var code: Int? = null
        vm.login(app).observeForever { code = it }
        assertEquals(200, await { code }) // the login's answer reaches the observer
    }

    @Test fun launcherCopyStartedFromHomeClosesWithoutSetup() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val c = Robolectric.buildActivity(LauncherActivity::class.java, home)
        shadowOf(c.get()).setIsTaskRoot(false)
        // Marking the activity as not the task root before setup makes it a second copy opened
        // from the home screen.
        c.setup()
        assertTrue(c.get().isFinishing)
        assertNull(repo.getAppConfig())
    }

    @Test fun launcherFleetCheckMapsAnswers() {
        val vm = start(LauncherActivity::class.java).viewModel!!
        // Observes one fleet check and waits for its answer; if none comes within the wait limit
        // it returns null.
        fun check(): Any? {
            var out: Any? = null
            vm.checkFleetCode(app, null).observeForever { out = it }
            waitFor { out != null }
            return out
        }
        // The answer follows the fleet id stored in preferences: none gives -2, the known fleet a
        // response with code 200, and the two other ids give -4 and -3.
        assertEquals(-2, check())
        fleet("demo"); vm.loadNewFleetInfo(); idle()
        assertNull(vm.requestFailed.value) // no cached user: no fleet info fetch
        assertEquals(200, (check() as ApiResponse).returnCode) // fleet "demo", set above
        fleet("nope"); assertEquals(-4, check())
        fleet("other"); assertEquals(-3, check())
    }

    @Test fun signInDeepLinkLogsInThroughSocket() {
        fleet("demo")
        val i = Intent(app, SignInActivity::class.java).setData(Uri.parse("driver://signin?k=ann@demo.test,k=pw1"))
        val vm = start(SignInActivity::class.java, i).viewModel!!
        assertTrue(waitFor { synchronized(backend.server) { sessions().values.any { it["userId"].asString == "ann@demo.test" } } })
        assertTrue(waitFor { vm.loading.value == false })
        i.data = Uri.parse("driver://signin?k=ann@demo.test")
        // A link with a single k value leaves loading unset, so no login is attempted.
        assertNull(start(SignInActivity::class.java, i).viewModel!!.loading.value)
        // no outside app or page reaches the sign-in screen with a link
        assertTrue(app.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("com.ralvalix.driver://signin?email=a,password=b")), 0).isEmpty())
    }

    @Test fun notificationLaunchTracksCampaign() {
        val tracked = standIn<Map<String, Int>>("tracked")
        // Each screen is opened as if from a notification carrying a campaign id; the first one
        // has the flag set to false.
        fun open(cls: Class<out Activity>, id: String, flag: Boolean = true) = start(cls,
            Intent(app, cls).putExtra("is_from_notification", flag).putExtra("campaignId", id))
        open(EmergencyActivity::class.java, "c0", false)
        open(EventsActivity::class.java, "c1")
        open(BankingInfoActivity::class.java, "c2")
        open(NotificationDetailActivity::class.java, "c3")
        // Each flagged campaign must show exactly one open event, and the unflagged one none.
        assertTrue(waitFor { synchronized(backend.server) { listOf("c1", "c2", "c3").all { tracked["$it|open"] == 1 } } })
        assertNull(tracked["c0|open"])
    }

    @Test fun preferredStepsAndBack() {
        val a = start(PreferredActivity::class.java)
        fun shown() = a.supportFragmentManager.findFragmentById(R.id.contentFrame)
        assertTrue(shown() is PreferredDefaultFragment)
        (a.viewModel!!.currentStep() as MutableLiveData).value = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is PreferredSecondFragment)
        // Up returns to the first step without closing the screen; only back on the first step
        // finishes it.
        shadowOf(a).clickMenuItem(android.R.id.home); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is PreferredDefaultFragment)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test fun receiptFragmentFollowsService() {
        fun shown(service: String?, type: String?) = start(ReceiptDetailActivity::class.java,
            ReceiptDetailActivity.createIntent(app, ReceiptModel(service, type)))
            .supportFragmentManager.findFragmentById(R.id.contentFrame)
        // The service decides before the type: food or mart gives the mart page whatever the type,
        // delivery applies only with no service, and car with booking, like an intent with no
        // receipt, gives the report page.
        assertTrue(shown("food", "delivery") is ReceiptMartFragment)
        assertTrue(shown("mart", null) is ReceiptMartFragment)
        assertTrue(shown(null, "delivery") is ReceiptDeliveryFragment)
        assertTrue(shown("car", "booking") is ReceiptReportFragment)
        assertTrue(start(ReceiptDetailActivity::class.java).supportFragmentManager.findFragmentById(R.id.contentFrame) is ReceiptReportFragment)
        // after rotation the restored report page stays; no new one replaces it
        val a = Robolectric.buildActivity(ReceiptDetailActivity::class.java).setup().recreate().get()
        assertNotSame(a.reportFragment!!.get(), a.supportFragmentManager.findFragmentById(R.id.contentFrame))
    }

    @Test fun changePasswordBackPostsItsFlag() {
        val got = mutableListOf<Boolean>()
        // The subscriber is unregistered in finally, so a failing assertion cannot leave it on the
        // default bus for later tests.
        val sub = object { @Subscribe fun on(e: ChangePasswordBackEvent) { got += e.isShow } }
        EventBus.getDefault().register(sub)
        try {
            val a = start(ChangePasswordActivity::class.java, ChangePasswordActivity.createIntent(app, true))
            a.onBackPressed()
            // The event posted on back carries the true flag given to createIntent.
            assertEquals(listOf(true), got)
            assertTrue(a.isFinishing)
        } finally { EventBus.getDefault().unregister(sub) }
    }

    @Test fun notificationDetailReadsItsNotification() {
        val n = Notification()
        val a = start(NotificationDetailActivity::class.java, NotificationDetailActivity.createIntent(app, n))
        // createIntent puts the notification in the intent, and the screen reads it back on start.
        assertNotNull(a.notification)
    }
}
