/*
 * Hosts the fleet screen with fleetcode_act and FleetViewModel; onCreate adds the injected
 * FleetFragment to contentFrame only when no fragment is there yet, so a recreated activity keeps
 * the restored one.
 */
package com.ralvalix.driver.ui.fleetinfo

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FleetFragment
import unnamed.FleetViewModel
import unnamed.FragmentHelper

class FleetActivity : AppActivity2<FleetViewModel>() {

    override val layoutRes: Int = R.layout.fleetcode_act

    @Inject
    @JvmField
    var fragmentProvider: Lazy<FleetFragment>? = null

    override fun getViewModelClass(): Class<FleetViewModel> = FleetViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }
}
