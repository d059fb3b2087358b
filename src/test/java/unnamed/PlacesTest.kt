/*
 * Checks LocationViewModel's address search and place detail lookups against the test backend.
 * setUp takes the view model from the app component's factory map, attaches it, and sets an API
 * key and address format 0. search() queries from a fixed location, and detail() resets
 * detailReady, starts a lookup and waits until it turns true or a message is posted, then returns
 * searchDetail. Results and errors are read from the view model's LiveData values, which the error
 * test clears between steps.
 */
package unnamed

import android.location.Location
import com.qupworld.droptaxidriver.R
import com.ralvalix.driver.DriverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.await

@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @get:Rule val backend = support.Backend()
    private val app = RuntimeEnvironment.getApplication() as DriverApp
    private lateinit var vm: LocationViewModel

    @Before fun setUp() {
        // The map entry is a provider; get() yields the instance, which is cast back to
        // LocationViewModel.
        vm = app.appComponent.viewModels()[LocationViewModel::class.java]!!.get() as LocationViewModel
        vm.onAttach(app)
        vm.setApiKey("test-key")
        // Format 0 is why the first detail assert expects the full formatted address.
        preferences().setAddressFormat(0)
    }

    private fun search(text: String) =
        vm.searchAddressByText(app, Location("gps").apply { latitude = 10.76; longitude = 106.69 }, text)

    private fun detail(placeId: String, description: String): SearchDetail? {
        // The flag is reset so the wait cannot be satisfied by the previous lookup's true value.
        vm.detailReady.value = false
        vm.fetchDetail(app, placeId, description)
        // takeIf turns false into null, so the wait ends only on success or on a posted message.
        await { vm.detailReady.value?.takeIf { it } ?: vm.messages.value }
        return vm.searchDetail
    }

    @Test fun autocompleteListsMatchesNearestFirst() {
        search("central")
        val items = await { vm.autocompleteResults.value }!!
        // Both places match the text, and the hospital comes before the station.
        assertEquals(listOf("place-hospital", "place-central-station"), items.map { it.placeId })
        assertEquals("Central Hospital", items[0].mainText)
    }

    @Test fun detailGivesAddressAndPositionOrTheDescriptionsFirstPart() {
        assertEquals(SearchDetail("1 Station Square, City Center, Sampleland", "City Center", "Central Station", 10.7769, 106.7009),
            detail("place-central-station", "Central Station, Sampleland"))
        // With format 1 the address becomes the description's first part, Central Station.
        preferences().setAddressFormat(1)
        assertEquals("Central Station", detail("place-central-station", "Central Station, Sampleland")!!.address)
    }

    @Test fun detailRepeatingTheVicinityFallsBackToGeocodingAndUnknownPlaceFails() {
        val found = detail("place-market", "Riverside Market")!!
        assertEquals("12 River Street, City Center, Sampleland", found.address)
        assertNull(found.vicinity) // the geocoding answer replaced the details
        // The unknown place ends in the location error message instead of a detail.
        detail("place-nowhere", "Nowhere")
        assertEquals(R.string.error_google_location, vm.messages.value)
        assertEquals(false, vm.loading.value) // a failed detail ends the loading too
    }

    @Test fun eachErrorCodeGivesItsMessage() {
        // The fleet settings' hotline field is where the key is read from again, as the later
        // assert on placesApiKey shows.
        app.appComponent.repository().localDataSource.saveFleetSettings(VehicleType().apply { hotline = "stored-key" })
        vm.setApiKey(null) // refused: the key is fetched again
        search("central")
        assertEquals(R.string.error_server_unavailable, await { vm.messages.value })
        assertEquals("stored-key", BaseViewModel.placesApiKey)
        // Cleared between steps, so each await waits for the next message and not the previous
        // one.
        vm.messages.value = null
        search(" ") // the API's own error
        assertEquals("INVALID_REQUEST", await { vm.messages.value })
        vm.messages.value = null
        backend.server.stop() // no answer
        search("central")
        assertEquals(R.string.error_server_unavailable, await { vm.messages.value })
        vm.messages.value = null
        detail("place-central-station", "Central Station")
        assertEquals(R.string.error_server_unavailable, vm.messages.value)
        assertEquals(false, vm.loading.value) // a detail lookup's error ends the loading
    }
}
