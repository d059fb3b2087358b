/*
 * Opens the top-up-for-customer screen. createIntent stores a BalanceModel under "CreditBalance",
 * and onCreate shows the up button, sets the topup_for_customer title and adds one
 * TopupCustomerFragment from an injected Dagger Lazy when R.id.contentFrame is empty.
 */
package com.ralvalix.driver.ui.topup_for_customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.BalanceModel
import unnamed.FragmentHelper
import unnamed.TopupCustomerFragment
import unnamed.TopupCustomerViewModel

class TopupCustomerActivity : AppActivity2<TopupCustomerViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<TopupCustomerFragment>? = null

    override fun getViewModelClass(): Class<TopupCustomerViewModel> = TopupCustomerViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.top_up_customer_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)
        setTitle(R.string.topup_for_customer)
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object Navigator {
        fun createIntent(context: Context, model : BalanceModel): Intent {
            val intent = Intent(context, TopupCustomerActivity::class.java)
            // TopupActivity carries the same BalanceModel type under "MinimumBalance", so the two
            // keys must not be swapped when the extra is read.
            intent.putExtra("CreditBalance", model)
            // CLEAR_TOP brings an existing instance forward and closes any screens above it rather
            // than stacking a duplicate.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
