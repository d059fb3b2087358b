/*
 * Two suspending Retrofit calls, each taking a full URL per call in place of a fixed path. The
 * caller supplies the authorization and language header values. getMenu sends its currency as a
 * query parameter, and getMenuDetail sends its map as the POST body.
 */
package unnamed

import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The menu service (Retrofit, Gson): "Token <token>" authorization and the app language. */
interface MenuApi {

    @GET
    suspend fun getMenu(
        @Url url: String,
        @Query("currencyISO") currencyISO: String,
        @Header("Authorization") token: String,
        @Header("Accept-Language") language: String
    ): MenuResponse

    @POST
    suspend fun getMenuDetail(
        @Url url: String,
        @Body queries: HashMap<String, Any?>,
        @Header("Authorization") token: String,
        @Header("Accept-Language") language: String
    ): MenuDetailResponse
}
