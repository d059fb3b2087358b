/*
 * Exercises the local data source behind the repository. The tests check that saved values read
 * back and that one-shot flags are consumed once per user, device or booking. They also check that
 * face mask verification is judged against its settings and the last verified time. The last test
 * checks that rows in older database files move in when a SqlPersistentStore is built. The store
 * is taken lazily from the app component, so each test uses the one from its own application.
 */
package unnamed

import android.os.Looper
import com.google.gson.Gson
import com.ralvalix.driver.DriverApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SqlPersistentStoreTest {
    private val app = RuntimeEnvironment.getApplication() as DriverApp
    /**
     * lazy, so the component is asked only when a test first uses the store.
     */
    private val store by lazy { app.appComponent.repository().localDataSource }

    private fun user(id: String) = DriverInfo().apply { userId = id; displayName = "Ann" }

    @Test fun savedValuesReadBack() {
        store.saveDriverInfo(user("u1"))
        store.saveEmail("ann@example.com") // a profile setter updates the saved driver info
        assertEquals(listOf("u1", "Ann", "ann@example.com"), store.getDriverInfo()!!.run { listOf(userId, displayName, email) })
        store.saveServerConfig("http://s", "main", "f1", 1, true, "http://loc", "http://rep", "id", "secret", "", "google", null, null)
        // The first, sixth and seventh arguments come back in that order.
        assertArrayEquals(arrayOf("http://s", "http://loc", "http://rep"), store.getServerUrls())
        assertEquals("google", store.getMapProvider())
        store.saveBook(Book().apply { bookId = "B1"; tripId = "T1" })
        // STARTED's code reads back as status 1, and the trip lookup by that status finds B1.
        store.setBookStatus("B1", Trip.TripStatus.STARTED.code)
        assertEquals(1, store.getBook("B1")!!.status)
        assertEquals(listOf("B1"), store.getTripBooksByStatus("T1", Trip.TripStatus.STARTED)!!.map { it.bookId })
    }

    @Test fun oneShotFlagsAreConsumedOncePerUserDeviceOrBooking() {
        store.saveDriverInfo(user("u1"))
        // The tooltip flag is true once and then false; the other flag is separate and is still
        // true on its first read.
        assertEquals(listOf(true, false, true), listOf(store.consumeShowToolTip(), store.consumeShowToolTip(), store.consumeRemindMiui()))
        store.saveDriverInfo(user("u2"))
        // A new user gets the tooltip again, but the second flag stays consumed, so that flag is
        // kept per device and not per user.
        assertTrue(store.consumeShowToolTip())
        assertFalse(store.consumeRemindMiui())
        assertEquals(listOf(true, false), listOf(store.consumeFirstFaceMaskWarning("B1"), store.consumeFirstFaceMaskWarning("B1")))
        store.removeBook("B1")
        // Removing the book resets its warning flag.
        assertTrue(store.consumeFirstFaceMaskWarning("B1"))
    }

    @Test fun verificationHoldsWithinItsWindowOrWhenNotDemanded() {
        // Local helper that parses a JSON snippet into FaceMaskAuth and stores it.
        fun auth(json: String) = store.setFaceMaskAuth(Gson().fromJson(json, Settings.FaceMaskAuth::class.java))
        // With no settings stored at all, the check passes.
        assertTrue(store.isValidForVerification(false))
        auth("""{"isTurnOnVerify":false}""")
        assertTrue(store.isValidForVerification(false))
        auth("""{"isTurnOnVerify":true,"timeRangeToVerify":30}""")
        assertFalse(store.isValidForVerification(false)) // never verified
        assertTrue(store.isValidForVerification(true)) // reservations demand it only with needToVerify
        auth("""{"isTurnOnVerify":true,"timeRangeToVerify":30,"needToVerify":{"startReservation":true}}""")
        assertFalse(store.isValidForVerification(true))
        // Verifying now puts the last verified time inside the window of 30.
        store.saveLastTimeVerified()
        assertTrue(store.isValidForVerification(true))
        auth("""{"isTurnOnVerify":true,"timeRangeToVerify":0}""")
        // With a window of 0 and a 5 ms sleep, the last verification is too old.
        Thread.sleep(5)
        assertFalse(store.isValidForVerification(false)) // the window has run out
    }

    @Test fun oldDatabaseFilesMoveIntoTheStore() {
        // An old database holding a driverInfo row stored as Gson JSON.
        OldAppDatabaseHelper(app).writableDatabase.use {
            it.execSQL("INSERT INTO user_info (k, v) VALUES ('driverInfo', ?)", arrayOf(Gson().toJson(user("old-user"))))
        }
        // A device database row that holds the fleet code.
        LegacyDeviceDatabaseHelper(app).writableDatabase.use { it.execSQL("INSERT INTO device (fleet_code) VALUES ('FLEET7')") }
        // Building the store moves the fleet code at once and deletes device.db.
        val store = SqlPersistentStore(app)
        assertEquals("FLEET7", store.getFleetCode())
        assertFalse(app.getDatabasePath("device.db").exists())
        val end = System.currentTimeMillis() + 10000 // the driver info moves in the background
        while (app.getDatabasePath("QUp.db").exists() && System.currentTimeMillis() < end) {
            // The main looper is idled on each round so that work handed to it can finish before
            // the file check.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertFalse(app.getDatabasePath("QUp.db").exists())
        // The user id now comes from the moved driver info.
        assertEquals("old-user", store.getUserId())
    }
}
