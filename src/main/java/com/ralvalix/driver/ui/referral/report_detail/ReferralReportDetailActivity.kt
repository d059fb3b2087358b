/*
 * Shows the detail of one referral report inside a single fragment. AppActivity2 supplies the
 * ReferralReportDetailViewModel from getViewModelClass and inflates layoutRes. onCreate then puts
 * the injected ReferralReportFragment into contentFrame. Callers start the screen only through
 * createIntent, which stores the report under the key "intentReferralReport".
 */
package com.ralvalix.driver.ui.referral.report_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ReferralReport
import unnamed.ReferralReportDetailViewModel
import unnamed.ReferralReportFragment

class ReferralReportDetailActivity : AppActivity2<ReferralReportDetailViewModel>() {

    /**
     * Lazy defers creating the fragment until one has to be added; the !! in onCreate throws if
     * injection has not set this field first.
     */
    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<ReferralReportFragment>? = null

    override fun getViewModelClass(): Class<ReferralReportDetailViewModel> = ReferralReportDetailViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.referral_report_detail_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeAsUpEnabled(true)

        // After recreation the fragment manager already restores the old fragment into
        // contentFrame, so adding only when the frame is empty avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {

        fun createIntent(context: Context, intentReferralReport: ReferralReport): Intent {
            val intent = Intent(context, ReferralReportDetailActivity::class.java)
            // CLEAR_TOP: if this activity is already in the task, the activities above it are
            // finished rather than pushing a second instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("intentReferralReport", intentReferralReport)
            return intent
        }
    }
}
