/*
 * Shows the emergency screen by putting an injected EmergencyFragment into contentFrame, backed by
 * EmergencyViewModel, and sends a tracking call when the screen is opened from a notification.
 */
package com.ralvalix.driver.ui.emergency

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.EmergencyFragment
import unnamed.EmergencyViewModel
import unnamed.FragmentHelper

class EmergencyActivity : AppActivity2<EmergencyViewModel>() {

    override val layoutRes: Int =  R.layout.emergency_act

    @Inject
    @JvmField
    var fragmentProvider: Lazy<EmergencyFragment>? = null

    override fun getViewModelClass(): Class<EmergencyViewModel> = EmergencyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

        val campaignId = intent?.getStringExtra("campaignId")
        // `== true` turns a null intent into false, and the extra itself defaults to false when
        // absent.
        val isFromNotification = intent?.getBooleanExtra("is_from_notification", false) == true
        // Tracks only on first creation, so a rotation or restore does not report the same
        // campaign again; a null viewModel skips it without error.
        if (savedInstanceState == null && isFromNotification && !campaignId.isNullOrEmpty()) {
            viewModel?.sendTracking(campaignId)
        }
    }
}
