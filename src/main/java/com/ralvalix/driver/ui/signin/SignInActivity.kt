/*
 * Sign-in entry screen. On each creation it resets AppActivity2's shared start and end times and
 * indexes, and it adds the injected SignInFragment to contentFrame once. If it was opened with a
 * data URI, it takes two values from the query part and calls signIn on the ViewModel, then sets
 * it to loading. createIntent carries an optional SignInMessage under "msg" and clears the
 * activities above an existing instance.
 */
package com.ralvalix.driver.ui.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.SignInFragment
import unnamed.SignInMessage
import unnamed.SignInViewModel

class SignInActivity : AppActivity2<SignInViewModel>() {
    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<SignInFragment>? = null

    override fun getViewModelClass(): Class<SignInViewModel> = SignInViewModel::class.java


    override val layoutRes: Int
        get() = R.layout.signin_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These static setters reset state held in AppActivity2, not in this instance: times go to
        // 0 and indexes to -1, every time this activity is created.
        AppActivity2.setStartTime(0L)
        AppActivity2.setEndTime(0L)
        AppActivity2.setStartIndex(-1)
        AppActivity2.setEndIndex(-1)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

        // dataString is null when the intent carries no data URI, and then the sign-in step below
        // is skipped.
        var uri = intent?.dataString

        // Deep link data: after '?', two ','-separated key=value pairs
        if (uri != null && !uri.isEmpty()) {
            uri = uri.substring(uri.indexOf("?") + 1, uri.length)
            val values = uri.split(",")

            // Fewer than two comma-separated parts means no sign-in. Parts after the second are
            // ignored, and a value that itself contains ',' is cut at that comma.
            if (values.size >= 2) {
                val emailPair = values[0]
                // Keeps the text after the first '='; for "email=a" that is "a". A part with no
                // '=' is kept whole, because indexOf returns -1 and the start becomes 0.
                val email = emailPair.substring(emailPair.indexOf("=") + 1, emailPair.length)

                val passwordPair = values[1]
                val password = passwordPair.substring(passwordPair.indexOf("=") + 1, passwordPair.length)

                // signIn runs before loading is set; the !! throws if AppActivity2 has not yet
                // provided viewModel.
                viewModel!!.signIn(email, password, this)
                viewModel!!.setLoading(true)
            }
        }
    }

    companion object {
        fun createIntent(context: Context, signInMessage: SignInMessage?): Intent {
            val intent = Intent(context, SignInActivity::class.java)
            intent.putExtra("msg", signInMessage)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
