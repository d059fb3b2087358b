package unnamed

import kotlin.coroutines.Continuation

/**
 * Kotlin's Continuation under the name the facade (Java) gives it: the facade takes one and passes
 * it on to the remote source's suspend members.
 */
interface kq2<in T> : Continuation<T>
