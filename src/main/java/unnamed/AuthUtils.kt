package unnamed

import java.security.MessageDigest

/** The OAuth client of a fleet (/oauth/app/token). */
object AuthUtils {
    /** A fleet's OAuth client id is its fleet id. */
    @JvmStatic
    fun getClientId(fleetId: String?): String = fleetId ?: ""

    /** The client secret derived from the client id (SHA-256, hex) when none is stored. */
    @JvmStatic
    fun getClientSecret(clientId: String): String =
        MessageDigest.getInstance("SHA-256").digest(clientId.toByteArray()).joinToString("") { "%02x".format(it) }
}
