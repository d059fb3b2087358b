/*
 * Decides, when the host calls it, whether to log the driver in again or send them to the sign-in
 * screen.
 */
package unnamed

import com.qupworld.droptaxidriver.R
import com.ralvalix.driver.ui.signin.SignInActivity
import javax.inject.Inject

/**
 * The page that LauncherActivity shows in its container; it shares the host's LauncherViewModel.
 */
class LauncherFragment @Inject constructor() : BaseFragment<LauncherViewModel>() {

    override fun getLayoutId(): Int = R.layout.launch_frag

    /**
     * An event from the host: a signed-in driver is logged in again with the stored user; without
     * a signed-in driver, or without a stored user to log in with, the sign-in screen opens. An
     * instance that is not attached has no view model and does nothing.
     */
    fun handleHostEvent() {
        val model = viewModel ?: return
        if (!model.isLoggedIn()) {
            openSignIn()
            return
        }
        // The observer follows this fragment's lifecycle. Only a result of 3 opens sign-in; any
        // other result changes nothing here.
        model.login(requireContext()).observe(this) { result ->
            if (result == 3) openSignIn()
        }
    }

    private fun openSignIn() {
        startActivity(SignInActivity.createIntent(requireContext(), null))
    }
}
