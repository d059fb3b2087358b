/*
 * Drives a booking detail screen's network actions and exposes repository reads for it. Each
 * action launches a request with launchRequest on viewModelScope and hides the loading state on
 * success. The result goes into a LiveEvent that the screen reads through a getter, and any
 * failure goes to onRequestFailed. The accept and flight actions show loading before they start.
 * The remaining members forward straight to the repository on every read.
 */
package unnamed

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.qupworld.mapprovider.map.MapSettings
import javax.inject.Inject
import org.json.JSONObject

class MarketPlaceDetailViewModel @Inject constructor() :
    BaseViewModel() {

    private val flightInfoLiveData = LiveEvent<FlightInfoResponse>()
    private val directionLiveData = LiveEvent<DirectionResponse>()
    private val acceptBookLiveData = LiveEvent<BookResponse>()

    /**
     * The book must have a bookId, or the !! throws before the request starts. The location is
     * sent as longitude then latitude. On returnCode 200, a reservation becomes status 2 with
     * startTrip false, while an immediate job sets the driver status to 1 and becomes status 3
     * with startTrip true. Both then reset canceled to 0 and save the book. Any other returnCode
     * is still published unchanged.
     */
    fun acceptBook(book: Book, location: Location) {
        showLoading()
        val params = hashMapOf<String, Any>(
            "bookId" to book.bookId!!,
            "geo" to GeoUtils.toGeoArray(arrayOf(location.longitude, location.latitude))
        )
        viewModelScope.launchRequest({ repository.postAcceptBook(params) }, { result ->
            hideLoading()
            if (result.returnCode == 200) {
                if (book.isReservation) {
                    book.startTrip = false
                    book.status = 2
                } else {
                    repository.setDriverStatus(1)
                    book.startTrip = true
                    book.status = 3
                }
                book.canceled = 0
                repository.saveBook(book)
            }
            acceptBookLiveData.value = result
        }, error = { onRequestFailed() })
    }

    /**
     * org.json drops a key when put is given null, so a null flightNumber or startTime is left out
     * of the payload. faFlightID is sent only when it is non-empty.
     */
    fun callSocketFlightInfo(flightNumber: String?, startTime: Long?, flightId: String?) {
        showLoading()
        val params = JSONObject().apply {
            put("ident", flightNumber)
            put("departuretime", startTime)
            if (!flightId.isNullOrEmpty()) {
                put("faFlightID", flightId)
            }
        }
        viewModelScope.launchRequest({ repository.postFlightInfo(params) }, { result ->
            hideLoading()
            flightInfoLiveData.value = result
        }, error = { onRequestFailed() })
    }

    /**
     * A result that is not a DirectionResponse is dropped without notifying observers, although
     * loading is still hidden.
     */
    fun getDirection(context: Context, startPoint: String, endPoint: String) {
        viewModelScope.launchRequest({
            context.placesApi().fetchDirections(startPoint, endPoint, true, repository.directionOption())
        }, { result ->
            hideLoading()
            if (result is DirectionResponse) {
                directionLiveData.value = result
            }
        }, error = { onRequestFailed() })
    }

    fun getAcceptBookLiveData(): LiveEvent<BookResponse> {
        return acceptBookLiveData
    }

    fun getDirectionLiveData(): LiveEvent<DirectionResponse> {
        return directionLiveData
    }

    /**
     * A getter, not a stored value, so each read asks the repository again and reflects its
     * current state.
     */
    val availableSeats: Int get() = repository.availableSeats()

    fun getFlightInfoLiveData(): LiveEvent<FlightInfoResponse> = flightInfoLiveData

    val isTripInProgress: Boolean get() = repository.isTripInProgress()
    val pendingCount: Int get() = repository.pendingCount()
    fun getQueueSize(): Int = repository.queueSize()
    fun getCurrentDistance(): Double? = repository.currentDistance()
    val currentRegion: String? get() = repository.currentRegion()
    fun isFavorite(vehicleType: String?): Boolean = repository.isFavorite(vehicleType)
    fun isBlocked(vehicleType: String?): Boolean = repository.isBlocked(vehicleType)
    val isOnline: Boolean get() = repository.isOnline()
    fun hasPermissionFor(vehicleType: String?): Boolean = repository.hasPermissionFor(vehicleType)
    fun isNavigating(): Boolean = repository.isNavigating()
    val isEnabled: Boolean get() = repository.isEnabled()
    val isAutoAccept: Boolean get() = repository.isAutoAccept()

    val isPaymentMethodHidden: Boolean get() = repository.isPaymentMethodHidden()
    val farLimit: Double? get() = repository.farLimit()
    val mapSettings: MapSettings get() = repository.mapSettings()
    fun getAlert(key: String): Alert? = repository.getAlert(key)
    fun getCompanyName(): String? = repository.companyName()
    fun getLanguageCode(): String? = repository.languageCode()
}
