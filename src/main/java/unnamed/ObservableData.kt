/*
 * Adds clear() to MutableLiveData; it pushes null through setValue, so it must be called on the
 * main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that screens observe for a value; clear() empties it.
 */
open class ObservableData<T> : MutableLiveData<T>() {

    @Suppress("UNCHECKED_CAST")
    fun clear() {
        value = null as T
    }
}
