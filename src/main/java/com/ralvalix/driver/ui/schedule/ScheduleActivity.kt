/*
 * Shows the schedule screen for an optional route. The ScheduleViewModel is bound by AppActivity2,
 * up navigation is enabled, and the injected ScheduleFragment fills contentFrame the first time
 * only. createIntent passes the route under the lowercase key "routeModel".
 */
package com.ralvalix.driver.ui.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.RouteModel
import unnamed.ScheduleFragment
import unnamed.ScheduleViewModel

class ScheduleActivity : AppActivity2<ScheduleViewModel>() {

    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<ScheduleFragment>? = null

    override fun getViewModelClass(): Class<ScheduleViewModel> = ScheduleViewModel::class.java


    override val layoutRes: Int
        get() = R.layout.schedule_act


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the up arrow in the action bar so the user can leave this screen.
        setHomeAsUpEnabled(true)

        // Skipped after recreation, when the restored fragment already occupies contentFrame.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

    }

    companion object {

        /**
         * The key is written even when routeModel is null, in which case it holds null.
         */
        fun createIntent(context: Context, routeModel: RouteModel?): Intent {
            return Intent(context, ScheduleActivity::class.java).putExtra("routeModel", routeModel)
        }
    }
}
