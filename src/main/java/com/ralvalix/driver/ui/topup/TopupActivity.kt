/*
 * Opens the top-up screen. createIntent stores a BalanceModel under the "MinimumBalance" key, and
 * onCreate shows the up button and puts one TopupFragment, supplied lazily by Dagger, into
 * R.id.contentFrame.
 */
package com.ralvalix.driver.ui.topup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.BalanceModel
import unnamed.FragmentHelper
import unnamed.TopupFragment
import unnamed.TopupViewModel

class TopupActivity : AppActivity2<TopupViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<TopupFragment>? = null

    override fun getViewModelClass(): Class<TopupViewModel> = TopupViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.top_up_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)
        // A fragment found here was restored from saved state, so a new one is added only on a
        // fresh start.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object Navigator {
        fun createIntent(context: Context, model : BalanceModel): Intent {
            val intent = Intent(context, TopupActivity::class.java)
            intent.putExtra("MinimumBalance", model)
            // With CLEAR_TOP an existing instance lower in the task is reused and everything above
            // it is closed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
