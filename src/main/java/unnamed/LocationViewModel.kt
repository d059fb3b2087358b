/*
 * Runs a place search: typed text goes through the places repository's autocomplete into
 * autocompleteResults, and a chosen place's detail is fetched, possibly re-fetched through a
 * fallback, adjusted and then published via searchDetail and detailReady. Both requests reuse one
 * session token created on first attach, so onAttach must run before either search call. Failures
 * go through handleError, which hides loading and posts a string id or text to messages.
 */
package unnamed

import android.content.Context
import android.location.Location

import com.google.maps.PlaceAutocompleteRequest

import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationViewModel @Inject constructor() : BaseViewModel() {
    var searchDetail: SearchDetail? = null
        private set
    var autocompleteResults: ObservableData<ArrayList<AutocompleteItem>> = ObservableData()
    val messages: ObservableData<Any> = ObservableData()
    var detailReady: ObservableData<Boolean> = ObservableData()
    private var sessionToken: PlaceAutocompleteRequest.SessionToken? = null

    /**
     * The location is sent as "lat,lng", e.g. 51.5 and -0.12 give "51.5,-0.12"; sessionToken!!
     * throws if onAttach has not created the token yet.
     */
    fun searchAddressByText(context: Context, location: Location, sequence: CharSequence){
        showLoading()
        val loc = location.latitude.toString() + "," + location.longitude
        ViewUtils.launchRequest(viewModelScope,
            { placesRepository(context).autocomplete(sequence.toString(), sessionToken!!.toUrlValue(), loc) },
            { response ->
                hideLoading()
                when(response){
                    is AutocompleteResponse -> autocompleteResults.value = response.autocompleteList
                    else -> handleError(response)
                }
            }
        )
    }

    fun fetchDetail(context: Context, placeId: String, description: String){
        showLoading()
        // Both detail requests run on IO, then the code switches to Main before touching the
        // observable fields.
        viewModelScope.launch(Dispatchers.IO) {
            var result = placesRepository(context).getPlaceDetail(placeId, sessionToken!!.toUrlValue())
            if(result is DetailResponse) {
                val detail = result.searchDetail
                // A missing detail, or one whose address equals its vicinity, triggers the
                // fallback lookup, whose result replaces the first even if it is an error.
                if(detail == null || detail.address == detail.vicinity) {
                    result = placesRepository(context).getPlaceDetailFallback(placeId, sessionToken!!.toUrlValue())
                }
            }
            // Copying into a val lets the when below smart-cast the result inside the lambda.
            val finalResult = result
            withContext(Dispatchers.Main) {
                when(finalResult){
                    is DetailResponse -> processDetail(finalResult, description)
                    is ErrorResponse -> handleError(finalResult)
                }
            }

        }
    }

    private fun handleError(response: PlacesResponse?) {
        hideLoading()
        when (response) {
            is ErrorResponse ->{
                // Code 1 clears the stored API key and requests a new one before posting a
                // message; code 2 posts the server's error text; other codes post nothing, though
                // loading is still hidden.
                when(response.code){
                    1 -> {
                        setApiKey(null)
                        refreshApiKey()
                        messages.value =
                            com.qupworld.droptaxidriver.R.string.error_server_unavailable
                    }
                    2 -> messages.value = response.error
                    3 -> messages.value =
                        com.qupworld.droptaxidriver.R.string.error_server_unavailable
                }

            }
        }
    }

    private fun processDetail(response: DetailResponse, description: String){
        val detail = response.searchDetail
        if (detail == null) {
            hideLoading()
            messages.value = com.qupworld.droptaxidriver.R.string.error_google_location
            return
        }
        // use the first part of the description as the address
        if (preferences().getAddressFormat() == 1) {
            try {
                val address = description.substring(0, description.indexOf(","))
                detail.address = address
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        hideLoading()
        publishDetail(detail)
    }

    fun publishDetail(searchDetail: SearchDetail?) {
        this.searchDetail = searchDetail
        // Set after searchDetail so observers read the new detail when notified.
        detailReady.value = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the first attach clears results, makes a new session token and resets detailReady,
        // so later attaches keep the same session.
        if (isFirstAttach()) {
            setFirstAttach(false)
            autocompleteResults.clear()
            sessionToken = PlaceAutocompleteRequest.SessionToken()
            detailReady.value = false
        }
    }
}
