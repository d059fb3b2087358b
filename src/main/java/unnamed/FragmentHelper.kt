/*
 * Runs one fragment transaction per call on the activity's support fragment manager. Each
 * transaction is committed to run later, not at once.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts a screen's fragment into its container.
 */
object FragmentHelper {

    /** Adds the fragment into the container, over whatever is there. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int) {
        // add keeps any fragment already in the container, so repeated calls stack pages. commit
        // throws if the activity has already saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .commit()
    }

    /** Shows the fragment in the container in place of the one there. */
    @JvmStatic
    fun showFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int) {
        // replace removes the container's current fragments first, so only this one remains.
        // Nothing is put on the back stack.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
