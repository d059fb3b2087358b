/*
 * Tests that the repository reaches both the local store and remote endpoints. Most use the server
 * of the Backend rule. against() starts a second, scripted HTTP server and points the backend
 * setting at it, to check how token refresh and retries react to given answers.
 */
package unnamed

import android.content.Context
import com.ralvalix.driver.DriverApp
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FacadeTest {
    @get:Rule val backend = support.Backend()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceStore.PREFS_NAME, Context.MODE_PRIVATE)
    private val repo = (RuntimeEnvironment.getApplication() as DriverApp).appComponent.repository()

    @Test fun localCallReachesStore() {
        repo.saveBook(Book().apply { bookId = "B1" })
        repo.saveBookNote("B1", "gate 4")
        assertEquals("gate 4", repo.getBook("B1")?.note)
        repo.removeBook("B1")
        assertNull(repo.getBook("B1"))
    }

    @Test fun remoteCallReachesStandInAndCachesOnlyFoundFleet() {
        val found = runBlocking { repo.getFleetInfo("demo", "https://fleet.example") }
        assertEquals(200 to "demo", found.returnCode to found.fleetId)
        // A found fleet saves the given API address.
        assertEquals("https://fleet.example", prefs.getString(PreferenceStore.KEY_API_URL, null))
        val missing = runBlocking { repo.getFleetInfo("nope", "https://other.example") }
        assertEquals(404, missing.returnCode)
        // A 404 overwrites neither the stored fleet id nor the saved address.
        assertEquals("demo", prefs.getString(PreferenceStore.KEY_FLEET_ID, null))
        assertEquals("https://fleet.example", prefs.getString(PreferenceStore.KEY_API_URL, null))
    }

    @Test fun fleetCheckSendsLongitudeFirstAndKeepsZonesOfThePlace() {
        val at = android.location.Location("gps").apply { latitude = 10.8; longitude = 106.7 }
        val r = runBlocking { repo.getFleetCodeCheck("https://fleet.example", "demo", "VN", at, "rideone_d") }
        assertEquals(listOf("zone-center"), r.globalZones!!.asJsonArray.map { it.asJsonObject["_id"].asString })
        // The zones are also kept in preferences as text.
        assertTrue(prefs.getString(PreferenceStore.KEY_GLOBAL_ZONES, "")!!.contains("zone-center"))
    }

    /** A server whose tracking endpoint gives the answers in turn ("status body"); the token endpoint gives a new token. */
    private fun <T> against(vararg answers: String, block: (List<String>) -> T): T {
        // Synchronized because the server's handler thread adds to it while the test thread reads
        // it.
        val hits = Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path.also { hits += it }
            // The token path always gets a new token, and the n-th other request gets
            // answers[n-1]. So the first tracking call gets the first answer and its retry gets
            // the second.
            val (code, body) = (if (path.endsWith("/oauth/app/token")) "200 {\"access_token\":\"fresh\"}"
                else answers[hits.count { !it.endsWith("/token") } - 1]).split(" ", limit = 2)
            val out = body.toByteArray()
            ex.sendResponseHeaders(code.toInt(), out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        // This sends the repository's requests here for the rest of the test.
        prefs.edit().putString(PreferenceStore.KEY_BACKEND_HOST, "http://127.0.0.1:${server.address.port}").commit()
        // The server is stopped in finally, even when block throws.
        try { return block(hits) } finally { server.stop(0) }
    }

    private fun track() = runBlocking { repo.remoteDataSource.trackNotify(hashMapOf("campaignId" to "c1")) }

    @Test fun invalidRequestRefreshesTokenAndRetriesOnce() {
        val invalid = "400 {\"error\":\"invalid_request\"}"
        against(invalid, "200 {\"returnCode\":200}") { hits ->
            track()
            // One token refresh, then a single retry of the same request.
            assertEquals(listOf("/api/notification_tracking", "/oauth/app/token", "/api/notification_tracking"), hits)
            assertEquals("fresh", repo.remoteDataSource.getAccessToken())
        }
        // If the retry is refused too, the HttpException reaches the caller after exactly two
        // tracking calls.
        against(invalid, invalid) { hits ->
            assertThrows(retrofit2.HttpException::class.java) { track() }
            assertEquals(2, hits.count { it.endsWith("tracking") })
        }
        // A 401 for an expired token becomes ApiErrorException with its code, with no refresh and
        // no retry.
        against("401 {\"error\":\"unauthorized\",\"code\":\"TokenExpired\"}") { hits ->
            val e = assertThrows(ApiErrorException::class.java) { track() }
            assertEquals(401 to "TokenExpired", e.httpCode to e.code)
            assertEquals(listOf("/api/notification_tracking"), hits)
        }
    }
}
