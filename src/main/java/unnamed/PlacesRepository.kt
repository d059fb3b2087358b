/*
 * Each public method names an endpoint path and its parameters and hands a parser to call. call
 * adds the language and key, runs the request on the IO dispatcher, maps the status, and parses
 * only on success. autocomplete yields an AutocompleteResponse. The details call and the geocoding
 * fallback both yield a DetailResponse built by toDetail; the fallback passes no vicinity. The
 * factory gives the repository the shared client from PlacesApi.clientFor and the language code of
 * the configuration's first locale.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/** Place search for the location screen, on Google's places and geocoding endpoints. */
fun placesRepository(context: Context): PlacesRepository =
    PlacesRepository(PlacesApi.clientFor(context), context.resources.configuration.locales[0].language)

/**
 * Each call answers with a PlacesResponse and never throws: a refused key gives
 * ErrorResponse.KEY_REJECTED, an error status ErrorResponse.API_ERROR with the API's message, and a
 * failed request or an unreadable answer ErrorResponse.UNAVAILABLE. The key is the one set on
 * BaseViewModel.placesApiKey.
 */
class PlacesRepository(private val client: OkHttpClient, private val language: String?) {

    /** Predictions for the typed text, biased towards location ("lat,lng"). */
    suspend fun autocomplete(input: String, sessionToken: String, location: String): PlacesResponse =
        call("maps/api/place/autocomplete/json", mapOf(
            "input" to input, "sessiontoken" to sessionToken, "location" to location
        )) { json ->
            val predictions = json.optJSONArray("predictions") ?: JSONArray()
            // Items keep the order in which the server listed the predictions.
            val items = ArrayList<AutocompleteItem>()
            for (i in 0 until predictions.length()) {
                // A prediction that is not a JSON object makes this throw; call turns that into
                // UNAVAILABLE.
                val prediction = predictions.getJSONObject(i)
                // With structured_formatting absent, both the main and the secondary text become
                // null.
                val formatting = prediction.optJSONObject("structured_formatting")
                // str gives null for a field that is missing or JSON null, so none of these four
                // values is ever the text "null".
                items.add(AutocompleteItem(prediction.str("place_id"), prediction.str("description"),
                    formatting?.str("main_text"), formatting?.str("secondary_text")))
            }
            // An empty or absent predictions array still succeeds, with an empty list.
            AutocompleteResponse(items)
        }

    /** The place's details; searchDetail is null when the place is not found. */
    suspend fun getPlaceDetail(placeId: String, sessionToken: String): PlacesResponse =
        call("maps/api/place/details/json", mapOf(
            "place_id" to placeId, "sessiontoken" to sessionToken,
            "fields" to "name,formatted_address,vicinity,geometry"
        )) { json ->
            DetailResponse(json.optJSONObject("result")?.let { toDetail(it, it.str("vicinity")) })
        }

    /**
     * The place's address from the geocoding endpoint, for a place whose details gave no address of
     * their own. The session token belongs to the places session and is not sent here.
     */
    suspend fun getPlaceDetailFallback(placeId: String, sessionToken: String): PlacesResponse =
        call("maps/api/geocode/json", mapOf("place_id" to placeId)) { json ->
            DetailResponse(json.optJSONArray("results")?.optJSONObject(0)?.let { toDetail(it, null) })
        }

    // The vicinity is a parameter because geocoding results carry none, so the fallback passes
    // null.
    private fun toDetail(result: JSONObject, vicinity: String?): SearchDetail {
        // With no geometry, location is null and so are both coordinates. A location object
        // without lat or lng gives NaN from optDouble instead.
        val location = result.optJSONObject("geometry")?.optJSONObject("location")
        return SearchDetail(result.str("formatted_address"), vicinity, result.str("name"),
            location?.optDouble("lat"), location?.optDouble("lng"))
    }

    // The shared request path for all three calls. parse is applied only when the status counts as
    // success.
    private suspend fun call(
        path: String,
        params: Map<String, String>,
        parse: (JSONObject) -> PlacesResponse
    ): PlacesResponse = withContext(Dispatchers.IO) {
        try {
            // The endpoint parameters are added first, then the language and the key.
            val url = HttpUrl.Builder().scheme("https").host(PlacesApi.HOST).addPathSegments(path).apply {
                params.forEach { (name, value) -> addQueryParameter(name, value) }
                language?.let { addQueryParameter("language", it) }
                // The key is read on every call, so a key set on BaseViewModel later applies to
                // the next request. While it is unset, no key parameter is sent.
                BaseViewModel.placesApiKey?.let { addQueryParameter("key", it) }
            }.build()
            // use closes the response on every path, including the early return.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx reply skips the status check: a 500 gives UNAVAILABLE with "HTTP
                    // 500".
                    return@withContext ErrorResponse(ErrorResponse.UNAVAILABLE, "HTTP ${response.code}")
                }
                // A missing body becomes "", which JSONObject rejects; the catch turns that into
                // UNAVAILABLE.
                val json = JSONObject(response.body?.string() ?: "")
                // NOT_FOUND reaches parse too. For details, the result is then absent, so
                // searchDetail is null rather than an error.
                when (val status = json.optString("status")) {
                    "OK", "ZERO_RESULTS", "NOT_FOUND" -> parse(json)
                    "REQUEST_DENIED", "OVER_QUERY_LIMIT" -> ErrorResponse(ErrorResponse.KEY_REJECTED, json.str("error_message"))
                    else -> ErrorResponse(ErrorResponse.API_ERROR, json.str("error_message") ?: status)
                }
            }
        } catch (e: Exception) {
            // e.message may itself be null.
            ErrorResponse(ErrorResponse.UNAVAILABLE, e.message)
        }
    }

    // Null for a name that is absent or JSON null; otherwise the value in string form.
    private fun JSONObject.str(name: String): String? = if (isNull(name)) null else optString(name)
}
