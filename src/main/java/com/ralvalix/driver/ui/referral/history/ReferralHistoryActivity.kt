/*
 * Shows the referral history with the up button enabled by placing the injected history fragment
 * in the content frame; the activity holds no other logic.
 */
package com.ralvalix.driver.ui.referral.history

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ReferralHistoryFragment
import unnamed.ReferralHistoryViewModel

class ReferralHistoryActivity : AppActivity2<ReferralHistoryViewModel>() {
    @JvmField
    @Inject
    var historyFragment: Lazy<ReferralHistoryFragment>? = null

    override fun getLayoutId() = R.layout.referral_history_act
    override fun getViewModelClass()= ReferralHistoryViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)

        // The lazy fragment is only built when the frame is empty, so a fragment restored after
        // recreation stays in place.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.showFragment(
                this,
                historyFragment!!.get(),
                R.id.contentFrame
            )
        }
    }
}
