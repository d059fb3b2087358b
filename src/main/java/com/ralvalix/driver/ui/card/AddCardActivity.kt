/*
 * Hosts the add-card screen. It puts the injected AddCardFragment into contentFrame and sets the
 * title, both on creation and when an existing instance receives a new intent. createIntent builds
 * the launching intent with the card data, a fromResult flag and FLAG_ACTIVITY_CLEAR_TOP. A new
 * intent with fromResult true is ignored by onNewIntent.
 */
package com.ralvalix.driver.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.AddCardData
import unnamed.AddCardFragment
import unnamed.AddCardViewModel
import unnamed.FragmentHelper

class AddCardActivity : AppActivity2<AddCardViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<AddCardFragment>? = null

    private val layoutId = R.layout.add_card_act
    override fun getViewModelClass(): Class<AddCardViewModel> {
        return AddCardViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        title = getString(R.string.add_new_card)
    }

    /**
     * Reads only the intent passed in. getIntent() still returns the launching intent, because
     * setIntent is not called here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Returning here leaves the current fragment and title as they were.
        if (intent?.getBooleanExtra("fromResult", false)==true){
            return
        }
        // Same guard as in onCreate, so an instance that already shows the fragment does not get a
        // duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        title = getString(R.string.add_new_card)
    }

    companion object {

        /**
         * fromResult defaults to false, so callers that omit it get the full onNewIntent path.
         */
        fun createIntent(context: Context, data: AddCardData?, fromResult:Boolean = false): Intent {
            return Intent(context, AddCardActivity::class.java).apply {
                putExtra("AddCardIntent", data)
                putExtra("fromResult", fromResult)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

    }
}
