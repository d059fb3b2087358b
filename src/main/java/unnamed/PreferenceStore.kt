/*
 * Wraps one SharedPreferences file with typed getters and setters. The URL getters fall back to
 * the DEFAULT_ values, and the token getters fall back to "". Every write goes through apply(),
 * which makes it visible to the getters at once and saves it to disk later. The fleet answer and
 * the user are stored as Gson JSON. Token answers are stored raw, and the two tokens are copied
 * out of them, so saveTokens, updateAccessToken and saveToken all feed getAccessToken and thus
 * getToken.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import org.json.JSONObject

/**
 * What the remote source keeps between runs, in SharedPreferences (file PREFS_NAME): the server
 * settings that give its base URLs, the fleet found by the fleet lookup, the OAuth tokens and the
 * signed-in user it asks tokens for.
 *
 * KEY_BACKEND_HOST ("backend_host"), when set to a base such as "http://127.0.0.1:8080", sends every
 * request of the app's HTTP client and the socket connection to that address instead of the
 * hosts that the URLs name. KEY_BACKEND_SOCKET ("backend_socket"), when set, takes the socket
 * connection to its own address (for a backend that serves the socket on another port).
 */
class PreferenceStore(private val prefs: SharedPreferences, private val gson: Gson) {

    companion object {
        /**
         * The name of the SharedPreferences file that holds all the keys below.
         */
        const val PREFS_NAME = "remote_settings"
        const val KEY_BACKEND_HOST = "backend_host"
        const val KEY_BACKEND_SOCKET = "backend_socket"
        const val KEY_API_URL = "api_url"
        const val KEY_REPORT_URL = "report_url"
        const val KEY_SERVER_URL = "server_url"
        const val KEY_MENU_URL = "menu_url"
        const val KEY_FLEET_ID = "fleet_id"
        const val KEY_FLEET_INFO = "fleet_info"
        const val KEY_GLOBAL_ZONES = "global_zones"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        /**
         * Holds the whole token JSON that saveToken writes, next to the tokens copied out of it.
         */
        const val KEY_TOKEN = "token"
        const val KEY_DEVICE_TOKEN = "device_token"
        /**
         * Holds a UserInfo as Gson JSON; getUser reads it back.
         */
        const val KEY_USER = "user"
        /**
         * An int key; getLoginType reads 0 while it is unset.
         */
        const val KEY_LOGIN_TYPE = "login_type"
        const val KEY_CLIENT_ID = "client_id"
        const val KEY_CLIENT_SECRET = "client_secret"

        /**
         * The DEFAULT_ values answer until a stored URL exists. For example, getApiUrl gives
         * DEFAULT_API_URL until saveFleetInfo writes KEY_API_URL.
         */
        const val DEFAULT_API_URL = "https://api.example"
        const val DEFAULT_REPORT_URL = "https://report.example"
        const val DEFAULT_SERVER_URL = "https://server.example"
        const val DEFAULT_MENU_URL = "https://menu.example"
    }

    /** The address that replaces every request's scheme, host and port; null when unset. */
    fun getBackendHost(): String? = prefs.getString(KEY_BACKEND_HOST, null)?.takeIf { it.isNotBlank() }

    /** The socket's own backend address; null when unset. */
    fun getBackendSocket(): String? = prefs.getString(KEY_BACKEND_SOCKET, null)?.takeIf { it.isNotBlank() }

    /** API base (no trailing slash): the server the fleet was found on. */
    fun getApiUrl(): String = prefs.getString(KEY_API_URL, null) ?: DEFAULT_API_URL

    /**
     * The report base; DEFAULT_REPORT_URL while nothing is stored.
     */
    fun getReportUrl(): String = prefs.getString(KEY_REPORT_URL, null) ?: DEFAULT_REPORT_URL

    /** The app server, also the socket endpoint. */
    fun getServerUrl(): String = prefs.getString(KEY_SERVER_URL, null) ?: DEFAULT_SERVER_URL

    /**
     * The menu base; DEFAULT_MENU_URL while nothing is stored.
     */
    fun getMenuUrl(): String = prefs.getString(KEY_MENU_URL, null) ?: DEFAULT_MENU_URL

    fun saveGlobalZones(zones: JsonElement?) {
        // A null zones value puts a null string, which SharedPreferences treats as removing the
        // key.
        prefs.edit().putString(KEY_GLOBAL_ZONES, zones?.toString()).apply()
    }

    /** Keeps the fleet's answer and the server it was found on, which becomes the API base. */
    fun saveFleetInfo(fleetId: String?, url: String, response: FleetInfoResponse) {
        // All three keys go in one editor and one apply, so they are stored together. A null
        // fleetId removes KEY_FLEET_ID.
        prefs.edit()
            .putString(KEY_FLEET_ID, fleetId)
            .putString(KEY_API_URL, url)
            .putString(KEY_FLEET_INFO, gson.toJson(response))
            .apply()
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        // Both tokens are written in one apply, so a reader never sees one of them without the
        // other.
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).putString(KEY_REFRESH_TOKEN, refreshToken).apply()
    }

    /**
     * Replaces only the access token; the stored refresh token stays as it is.
     */
    fun updateAccessToken(accessToken: String) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply()
    }

    /** Keeps a whole token answer (JSON) and takes its access and refresh tokens from it. */
    fun saveToken(json: String) {
        // JSONObject(json) below throws on invalid JSON before apply is reached, so nothing at all
        // is stored then.
        val editor = prefs.edit().putString(KEY_TOKEN, json)
        val token = JSONObject(json)
        // optString gives "" for a missing key, and that is skipped. {"access_token":"a"} replaces
        // only the access token and keeps the stored refresh token.
        token.optString("access_token").takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_ACCESS_TOKEN, it) }
        token.optString("refresh_token").takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_REFRESH_TOKEN, it) }
        // The raw JSON and any copied tokens are stored together in this single apply.
        editor.apply()
    }

    /**
     * "" while no access token is stored; the two getters below follow the same rule.
     */
    fun getAccessToken(): String = prefs.getString(KEY_ACCESS_TOKEN, null) ?: ""

    fun getRefreshToken(): String = prefs.getString(KEY_REFRESH_TOKEN, null) ?: ""

    fun getDeviceToken(): String = prefs.getString(KEY_DEVICE_TOKEN, null) ?: ""

    /** The token the menu service takes ("Token <value>"): the access token. */
    fun getToken(): String = getAccessToken()

    /**
     * Null while no user is stored. A stored value that Gson cannot read makes fromJson throw.
     */
    fun getUser(): UserInfo? =
        prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, UserInfo::class.java) }

    /** The fleet that saveFleetInfo kept; null before a fleet was found. */
    fun getFleetId(): String? = prefs.getString(KEY_FLEET_ID, null)

    /** 1: username and password; otherwise phone and device token. */
    fun getLoginType(): Int = prefs.getInt(KEY_LOGIN_TYPE, 0)

    /** [client id, client secret]; empty strings when not stored. */
    fun getClientCredentials(): Array<String?> =
        arrayOf(prefs.getString(KEY_CLIENT_ID, ""), prefs.getString(KEY_CLIENT_SECRET, ""))
}
