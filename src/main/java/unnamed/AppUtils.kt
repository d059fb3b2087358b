/*
 * Returns the language of the configuration's first locale, without country or script.
 */
package unnamed

import android.content.Context

object AppUtils {
    /** The app's language code (e.g. "en"), sent with menu requests. */
    @JvmStatic
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language
}
