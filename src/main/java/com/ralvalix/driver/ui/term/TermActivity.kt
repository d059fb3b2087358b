/*
 * Shows one TermFragment, taken from an injected Dagger Lazy, in R.id.contentFrame of the term_act
 * layout, with TermViewModel as the view model class handed to AppActivity2.
 */
package com.ralvalix.driver.ui.term

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.TermFragment
import unnamed.TermViewModel

class TermActivity : AppActivity2<TermViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<TermFragment>? = null

    override fun getViewModelClass(): Class<TermViewModel> = TermViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.term_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the earlier fragment, so this check keeps a
        // duplicate from being added.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            // fragmentProvider must be injected by now, because a null provider fails the !!.
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }
}
