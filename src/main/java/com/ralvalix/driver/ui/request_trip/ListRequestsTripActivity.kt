/*
 * Hosts the list of trip requests for one route. The ViewModel comes from getViewModelClass
 * through AppActivity2, and the injected ListRequestsTripFragment is added to contentFrame once.
 * createIntent is the entry point and carries the RouteModel under "ROUTE_MODEL". Unlike its
 * sibling screens, it does not enable the home-as-up button.
 */
package com.ralvalix.driver.ui.request_trip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ListRequestsTripFragment
import unnamed.ListRequestsTripViewModel
import unnamed.RouteModel

class ListRequestsTripActivity : AppActivity2<ListRequestsTripViewModel>() {

    /**
     * Resolved only when the frame is empty; the !! below throws if injection has not run.
     */
    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<ListRequestsTripFragment>? = null

    override fun getViewModelClass(): Class<ListRequestsTripViewModel> = ListRequestsTripViewModel::class.java


    override val layoutRes: Int
        get() = R.layout.list_requests_trip_act


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checking for an existing fragment keeps recreation from adding a duplicate over the
        // restored one.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

    }

    companion object {

        fun createIntent(context: Context, routeModel: RouteModel): Intent {
            // No flags are set, so each call pushes a new instance onto the task.
            return Intent(context, ListRequestsTripActivity::class.java).putExtra("ROUTE_MODEL", routeModel)
        }


    }
}
