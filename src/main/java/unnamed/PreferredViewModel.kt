/*
 * Keeps the current page index in LiveData, starting at 0. The screen observes currentStep, and
 * goBack sets the index back to 0.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/**
 * The two-step flow of the preferred screen: step 0 is the default page, step 1 the second one.
 */
class PreferredViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Only this class can change the step; currentStep exposes it read-only.
     */
    private val step = MutableLiveData(0)

    fun currentStep(): LiveData<Int> = step

    /**
     * Back from the second page returns to the first.
     */
    fun goBack() {
        step.value = 0
    }
}
