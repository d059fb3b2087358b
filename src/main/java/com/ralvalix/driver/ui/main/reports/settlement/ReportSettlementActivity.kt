/*
 * Hosts the settlement report screen. It gives the AppActivity2 base its layout and view-model
 * class, and onCreate places the injected ReportSettlementFragment into contentFrame. Callers
 * start it through createIntent, which carries the currency string under the "Currency" extra.
 */
package com.ralvalix.driver.ui.main.reports.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ReportSettlementFragment
import unnamed.ReportSettlementViewModel

internal class ReportSettlementActivity : AppActivity2<ReportSettlementViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ReportSettlementFragment>? = null

    override fun getLayoutId(): Int = R.layout.report_settlement_act

    override fun getViewModelClass(): Class<ReportSettlementViewModel> =
        ReportSettlementViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment manager restores its fragments when the activity is recreated, so adding
        // only when contentFrame is empty stops a second copy from stacking on top.
        // fragmentProvider must be injected by this point, or the !! throws.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {
        fun createIntent(context: Context, currency: String): Intent =
            Intent(context, ReportSettlementActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("Currency", currency)
    }
}
