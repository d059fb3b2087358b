/*
 * Hosts the banking-info screen. On first creation it puts the injected BankingInfoFragment into
 * contentFrame. When launched from a notification, it has the view model send tracking for the
 * campaign.
 */
package com.ralvalix.driver.ui.banking_info

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.BankingInfoFragment
import unnamed.BankingInfoViewModel
import unnamed.FragmentHelper

class BankingInfoActivity: AppActivity2<BankingInfoViewModel>() {

    /**
     * Injection must fill this before onCreate reaches the !! below. Lazy builds the fragment only
     * when get() is called.
     */
    @JvmField
    @Inject
    var fragmentProvider: Lazy<BankingInfoFragment>? = null
    override fun getLayoutId(): Int {
        return R.layout.banking_info_act
    }

    override fun getViewModelClass(): Class<BankingInfoViewModel> {
        return BankingInfoViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the framework restores the earlier fragment, so a non-null result skips
        // adding a second one.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

        val isFromNotification = this.intent?.getBooleanExtra("is_from_notification", false)
        val campaignId = this.intent?.getStringExtra("campaignId")
        // All three must hold: a first creation, the flag true, and a non-empty campaignId. A
        // missing intent makes the flag null, which fails the == true test.
        if (savedInstanceState == null && isFromNotification == true && !campaignId.isNullOrEmpty()){
            viewModel?.sendTracking(campaignId)
        }
    }
}
