/*
 * Opens the wallet list. createIntent passes an optional WalletBalance, and onCreate adds one
 * ListWalletsFragment from an injected Dagger Lazy to R.id.contentFrame. When the screen was
 * opened from a notification, onCreate then reports the notification's campaign to the view model.
 */
package com.ralvalix.driver.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ListWalletsFragment
import unnamed.ListWalletsViewModel
import unnamed.WalletBalance

class ListWalletsActivity : AppActivity2<ListWalletsViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<ListWalletsFragment>? = null

    override fun getViewModelClass(): Class<ListWalletsViewModel> = ListWalletsViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.list_wallets_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
        // A missing extra and a null intent both give false, so launches without the flag never
        // send tracking.
        val isFromNotification = intent?.getBooleanExtra("is_from_notification", false) ?: false
        val campaignId = intent?.getStringExtra("campaignId")
        // The launching intent is kept, so a recreated activity (saved state present) skips this.
        // Tracking is sent only for a non-empty campaignId.
        if (savedInstanceState == null && isFromNotification) {
            // Example: on a first launch with is_from_notification true and campaignId "abc",
            // sendTracking("abc") is called. An empty or absent campaignId sends nothing, and a
            // null viewModel skips the call.
            campaignId?.let {
                if (!campaignId.isNullOrEmpty()) {
                    viewModel?.sendTracking(campaignId)
                }
            }
        }
    }

    companion object Navigator {
        fun createIntent(context: Context, walletBalance: WalletBalance?): Intent {
            val intent = Intent(context, ListWalletsActivity::class.java)
            intent.putExtra("WalletBalanceResponse", walletBalance)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
