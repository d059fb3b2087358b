/*
 * Hosts the screen for adding an emergency contact, backed by EmergencyAddViewModel. onCreate puts
 * the injected EmergencyAddFragment into contentFrame unless one was restored, and createIntent
 * builds the intent that hands an EmergencyContact over under the "contact" key.
 */
package com.ralvalix.driver.ui.emergency.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.EmergencyAddFragment
import unnamed.EmergencyAddViewModel
import unnamed.EmergencyContact
import unnamed.FragmentHelper

class EmergencyAddActivity : AppActivity2<EmergencyAddViewModel>() {

    @Inject
    @JvmField
    var fragmentProvider: Lazy<EmergencyAddFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(supportFragmentManager.findFragmentById(R.id.contentFrame) == null){
            // fragmentProvider must already be injected when this runs, or the !! throws a
            // NullPointerException.
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    override fun getViewModelClass(): Class<EmergencyAddViewModel> {
        return EmergencyAddViewModel::class.java
    }

    override val layoutRes: Int
        get() = R.layout.emergency_add_act

    companion object{
        fun createIntent(context: Context, emergencyContact: EmergencyContact): Intent{
            val intent = Intent(context, EmergencyAddActivity::class.java)
            // Whatever reads the contact back must use this same "contact" key.
            intent.putExtra("contact", emergencyContact)
            return intent
        }
    }
}
