/*
 * Coroutine helpers for one-off requests. callApi is launchRequest with its callbacks renamed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] in this scope and hands its result to [onResult]; an exception goes to [error]
 * instead. Cancellation is passed on.
 */
fun <T> CoroutineScope.launchRequest(
    block: suspend () -> T,
    onResult: (T) -> Unit,
    error: (Throwable) -> Unit
): Job = launch {
    val result = try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the scope still stops the coroutine instead of being
        // reported as a failure.
        throw e
    } catch (e: Exception) {
        error(e)
        return@launch
    }
    // Called outside the try, so an exception thrown by onResult goes to the scope rather than to
    // error.
    onResult(result)
}

fun <T> CoroutineScope.callApi(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Job = launchRequest(block, onSuccess, onError)
