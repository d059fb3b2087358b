/*
 * Builds a directions request on the IO dispatcher with the client that clientFor picks. It reads
 * the JSON status and sums the distances of the first route's legs. Every outcome, thrown
 * exceptions included, comes back as a value. The success branch gives a DirectionResponse; all
 * other cases give an ErrorResponse. HOST and clientFor are shared with PlacesRepository, so both
 * kinds of map calls go through the same client.
 */
package unnamed

import android.content.Context
import com.ralvalix.driver.DriverApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** Google's map web services that the screens call directly. */
fun Context.placesApi(): PlacesApi = PlacesApi(PlacesApi.clientFor(this))

class PlacesApi(private val client: OkHttpClient) {

    /**
     * The driving route between two "lat,lng" points from Google's directions endpoint: a
     * DirectionResponse whose distance is the first route's legs added up (null when no route was
     * found). Like the places calls it never throws; on failure it answers with an ErrorResponse
     * (not a DirectionResponse, so the caller tells them apart with is): a refused key gives
     * ErrorResponse.KEY_REJECTED, an error status ErrorResponse.API_ERROR, and a failed request or
     * an unreadable answer ErrorResponse.UNAVAILABLE.
     */
    suspend fun fetchDirections(
        origin: String,
        destination: String,
        alternatives: Boolean,
        option: DirectionOption
    ): Any = withContext(Dispatchers.IO) {
        // The try spans URL building, the call and parsing. Any exception, such as a JSONException
        // from an empty body, ends in the UNAVAILABLE answer below.
        try {
            val url = HttpUrl.Builder()
                .scheme("https")
                .host(HOST)
                .addPathSegments("maps/api/directions/json")
                .addQueryParameter("origin", origin)
                .addQueryParameter("destination", destination)
                .addQueryParameter("mode", "driving")
                .addQueryParameter("alternatives", alternatives.toString())
                .apply {
                    // A null language or key is left out of the query rather than sent empty.
                    option.language?.let { addQueryParameter("language", it) }
                    option.apiKey?.let { addQueryParameter("key", it) }
                }
                .build()
            // use closes the response on every path, including the early return for a non-2xx
            // status.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx reply never reaches the status check: a 403 gives UNAVAILABLE with
                    // "HTTP 403", not KEY_REJECTED.
                    return@withContext ErrorResponse(ErrorResponse.UNAVAILABLE, "HTTP ${response.code}")
                }
                // A missing body becomes "", which JSONObject rejects with an exception; the catch
                // turns that into UNAVAILABLE.
                val json = JSONObject(response.body?.string() ?: "")
                // isNull covers both an absent key and a JSON null, so message is then null rather
                // than optString's text.
                val message = if (json.isNull("error_message")) null else json.optString("error_message")
                // ZERO_RESULTS and NOT_FOUND share the success branch. With no routes, legs is
                // null, so the distance comes back null.
                when (val status = json.optString("status")) {
                    "OK", "ZERO_RESULTS", "NOT_FOUND" -> {
                        // Only route 0 is read, even when alternatives were asked for.
                        val legs = json.optJSONArray("routes")?.optJSONObject(0)?.optJSONArray("legs")
                        // Leg distances of 1200 and 3400.5 sum to 4600.5, and a leg without a
                        // distance adds 0.0. A leg that is not an object makes getJSONObject
                        // throw, which ends in the catch.
                        DirectionResponse(legs?.let {
                            (0 until it.length()).sumOf { i ->
                                it.getJSONObject(i).optJSONObject("distance")?.optDouble("value", 0.0) ?: 0.0
                            }
                        })
                    }
                    "REQUEST_DENIED", "OVER_QUERY_LIMIT" -> ErrorResponse(ErrorResponse.KEY_REJECTED, message)
                    else -> ErrorResponse(ErrorResponse.API_ERROR, message ?: status)
                }
            }
        } catch (e: Exception) {
            // e.message may itself be null.
            ErrorResponse(ErrorResponse.UNAVAILABLE, e.message)
        }
    }

    // HOST is also the host of every PlacesRepository call.
    companion object {
        const val HOST = "maps.googleapis.com"

        /**
         * The app's HTTP client, so that the backend-host setting applies to these calls too; the
         * plain client when the context belongs to no DriverApp.
         */
        fun clientFor(context: Context): OkHttpClient =
            (context.applicationContext as? DriverApp)?.appComponent?.okHttpClient() ?: client

        /**
         * The lazy delegate builds this fallback client only when clientFor first needs it, and
         * then reuses it.
         */
        val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
