/*
 * Shows the referral report with the up button enabled by placing the injected report fragment in
 * an empty content frame. The Launcher companion builds the start intent and passes a currency
 * string under the "Currency" extra.
 */
package com.ralvalix.driver.ui.referral.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ReferralReportFragment2
import unnamed.ReferralReportViewModel

class ReferralReportActivity : AppActivity2<ReferralReportViewModel>() {
    @JvmField
    @Inject
    var reportFragment: Lazy<ReferralReportFragment2>? = null

    override fun getLayoutId() = R.layout.referral_report_act
    override fun getViewModelClass() = ReferralReportViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.showFragment(
                this,
                reportFragment!!.get(),
                R.id.contentFrame
            )
        }
    }

    companion object Launcher {
        fun createIntent(context: Context, currency: String): Intent {
            return Intent(context, ReferralReportActivity::class.java).apply {
                // If an instance is already in the task, the activities above it are closed, so no
                // second report screen stacks over it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("Currency", currency)
            }
        }
    }
}
