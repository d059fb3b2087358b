/*
 * Converts between Date and the server's UTC timestamp text, and turns server timestamps into
 * short display dates. parseDate returns null for text it cannot read. formatDisplayDate relies on
 * that null to hand such text back unchanged.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the server writes them (ISO 8601 in UTC) and as the screens show them.
 */
object DateUtils {
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val DISPLAY_PATTERN = "MMM dd, yyyy"

    /**
     * A new formatter is built on every call, so no SimpleDateFormat (which is not thread-safe) is
     * shared. Setting the zone to UTC makes the literal Z in the pattern true.
     */
    private fun serverFormat() = SimpleDateFormat(SERVER_PATTERN, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Null when the text is not in the server format. */
    fun parseDate(date: String): Date? = try {
        serverFormat().parse(date)
    } catch (e: ParseException) {
        null
    }

    fun formatDate(date: Date): String = serverFormat().format(date)

    /** A server date for display, e.g. "2024-03-03T00:00:00.000Z" -> "Mar 03, 2024"; other text is returned as is. */
    fun formatDisplayDate(date: String): String {
        val parsed = parseDate(date) ?: return date
        // Display uses the device's locale, so month names follow the device language while
        // parsing stays in US English.
        return SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(parsed)
    }
}
