/*
 * Opens the referral screen with the up button enabled and places the injected referral fragment
 * in an empty content frame. When launched from a notification, it hands the campaignId to the
 * view model for tracking.
 */
package com.ralvalix.driver.ui.referral

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ReferralFragment
import unnamed.ReferralViewModel

class ReferralActivity : AppActivity2<ReferralViewModel>() {
    @JvmField
    @Inject
    var referralFragment: Lazy<ReferralFragment>? = null

    override fun getLayoutId() = R.layout.referral_act
    override fun getViewModelClass() = ReferralViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.showFragment(
                this,
                referralFragment!!.get(),
                R.id.contentFrame
            )
        }

        // flows from notification
        val isFromNotification = intent?.getBooleanExtra("is_from_notification", false) ?: false
        // Tracking needs a non-empty campaignId, so a notification intent without one still shows
        // the screen but sends nothing.
        val campaignId = intent?.getStringExtra("campaignId")

        // The intent survives recreation, so a recreated activity (saved state present) skips this
        // and sendTracking runs once.
        if (savedInstanceState == null && isFromNotification && !campaignId.isNullOrEmpty()) {
            // The safe call skips tracking if the view model is not set.
            viewModel?.sendTracking(campaignId)
        }
    }
}
