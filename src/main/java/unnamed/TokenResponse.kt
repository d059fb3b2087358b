/*
 * Maps the snake_case fields of a token answer onto nullable properties through Gson's
 * SerializedName. A field the answer lacks stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The OAuth token answer of /oauth/app/token. */
class TokenResponse {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("expires_in")
    var expiresIn: Long? = null
}
