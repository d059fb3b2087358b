/*
 * Opens the third-party screen. createIntent packs a ThirdPartyUrl into an intent, and onCreate
 * turns on the up button and puts one ThirdPartyFragment, from an injected Dagger Lazy, into
 * R.id.contentFrame unless a restored one is already there.
 */
package com.ralvalix.driver.ui.third_party

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ThirdPartyFragment
import unnamed.ThirdPartyViewModel
import unnamed.TopUpGCashResponse.ThirdPartyUrl

class ThirdPartyActivity : AppActivity2<ThirdPartyViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<ThirdPartyFragment>? = null

    override fun getViewModelClass(): Class<ThirdPartyViewModel> = ThirdPartyViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.third_party_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHomeAsUpEnabled(true)
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object Navigator {

        fun createIntent(context: Context, url3rd: ThirdPartyUrl): Intent {
            val intent = Intent(context, ThirdPartyActivity::class.java)
            // The extra key "TopUpGCashResponse" is a plain string, so whatever reads the URL back
            // must use exactly this key.
            intent.putExtra("TopUpGCashResponse", url3rd)
            // With CLEAR_TOP, if this activity already sits in the task, the screens above it are
            // closed instead of a second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
