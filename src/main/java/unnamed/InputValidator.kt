/*
 * Checks an email address against Android's built-in email pattern; matches() requires the whole
 * string to fit.
 */
package unnamed

import android.util.Patterns

object InputValidator {
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
