/*
 * Opens the cash wallet screen. createIntent stores an optional WalletBalance under
 * "CashWalletBalance", and onCreate adds one CashWalletFragment, created lazily by Dagger, to
 * R.id.contentFrame of cash_wallet_act.
 */
package com.ralvalix.driver.ui.wallets.cash_wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.CashWalletFragment
import unnamed.CashWalletViewModel
import unnamed.FragmentHelper
import unnamed.WalletBalance

class CashWalletActivity : AppActivity2<CashWalletViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<CashWalletFragment>? = null

    override fun getViewModelClass(): Class<CashWalletViewModel> = CashWalletViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.cash_wallet_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipping the add when a fragment already exists stops rotation or a state restore from
        // layering two fragments in the container.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object Navigator {
        fun createIntent(context: Context, walletBalance: WalletBalance?): Intent {
            val intent = Intent(context, CashWalletActivity::class.java)
            // A null walletBalance is still written, so a reader finds the key present with a null
            // value.
            intent.putExtra("CashWalletBalance", walletBalance)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
