/*
 * Polling helpers for tests whose answers come from other threads while Android work runs on the
 * main looper.
 */
package support

import android.os.Looper
import org.robolectric.Shadows.shadowOf

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until get gives a value (requests answer on other threads), for at most 10 s. */
fun <T> await(get: () -> T?): T? {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        idle()
        val value = get()
        // On timeout, the result of one last look is returned, which may be null.
        if (value != null || System.currentTimeMillis() >= end) return value
        // The short sleep gives other threads time to answer.
        Thread.sleep(10)
    }
}

/** The same for a condition: true once it holds. */
fun waitFor(cond: () -> Boolean): Boolean = await { cond().takeIf { it } } ?: false
