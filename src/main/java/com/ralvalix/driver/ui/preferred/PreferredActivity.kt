/*
 * Runs a two-step preferred flow in one content frame, driven by the view model's currentStep
 * LiveData. Each emitted step swaps in a freshly built fragment. While on step 1, both back and
 * the toolbar home button step back through the view model instead of closing the activity. On
 * first creation, the injected default fragment fills the empty frame.
 */
package com.ralvalix.driver.ui.preferred

import android.os.Bundle
import android.view.MenuItem
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.PreferredDefaultFragment
import unnamed.PreferredSecondFragment
import unnamed.PreferredViewModel

class PreferredActivity : AppActivity2<PreferredViewModel>() {
    @JvmField
    @Inject
    var defaultFragment: Lazy<PreferredDefaultFragment>? = null

    override fun getViewModelClass() = PreferredViewModel::class.java

    override fun getLayoutId() = R.layout.preferred_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // step 0 shows the default page, step 1 the second one
        viewModel!!.currentStep().observe(this) {
            when (it) {
                0 -> FragmentHelper.showFragment(this, PreferredDefaultFragment(), R.id.contentFrame)
                1 -> FragmentHelper.showFragment(this, PreferredSecondFragment(), R.id.contentFrame)
            }
        }

        // After recreation the fragment manager restores the frame's fragment, so the injected
        // default is only added when the frame is empty.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.showFragment(this, defaultFragment!!.get(), R.id.contentFrame)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Toolbar up goes through onBackPressed so it follows the same step-back rule.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Any other step, including an unset null value, falls through to normal back handling.
        if (viewModel!!.currentStep().value == 1) {
            viewModel!!.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
