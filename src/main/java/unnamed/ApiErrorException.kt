/*
 * Turns failed calls into typed errors: fromThrowable reads an HTTP error body as JSON and keeps
 * its status and two text fields.
 */
package unnamed

import org.json.JSONObject
import retrofit2.HttpException

/**
 * An error answer of the API: error is the body's "error" (e.g. "invalid_request", which makes
 * retryIO refresh the token and try once more), code the body's "code" (e.g. "CodeAlreadyExists").
 */
class ApiErrorException(
    val httpCode: Int,
    val error: String?,
    val code: String?
) : Exception("HTTP $httpCode ${error ?: code ?: ""}") {

    companion object {
        /** An HTTP error becomes an ApiErrorException read from its JSON body; anything else is returned as is. */
        @JvmStatic
        fun fromThrowable(e: Throwable): Throwable {
            // Non-HTTP failures, such as I/O errors or cancellations, pass through unchanged.
            if (e !is HttpException) return e
            // string() consumes the body, so it can be read only once; an I/O error while reading
            // leaves both fields null.
            val body = try {
                e.response()?.errorBody()?.string()
            } catch (io: java.io.IOException) {
                null
            }
            val json = try {
                if (body.isNullOrEmpty()) null else JSONObject(body)
            } catch (je: org.json.JSONException) {
                null
            }
            return ApiErrorException(
                e.code(),
                json?.optString("error")?.takeIf { it.isNotEmpty() },
                json?.optString("code")?.takeIf { it.isNotEmpty() }
            )
        }
    }
}

typealias ApiException = ApiErrorException
