/*
 * Shows the events screen with an injected EventsFragment in contentFrame, backed by
 * EventsViewModel. Launches from a notification may also pass a campaignId, which goes to the view
 * model through sendTracking under the same extras and rules as the emergency screen.
 */
package com.ralvalix.driver.ui.events

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.EventsFragment
import unnamed.EventsViewModel
import unnamed.FragmentHelper

class EventsActivity : AppActivity2<EventsViewModel>() {

    override val layoutRes = R.layout.events_act

    @Inject
    @JvmField
    var fragmentProvider: Lazy<EventsFragment>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips adding when the fragment manager restored one after recreation, which would
        // otherwise leave two fragments in the container.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

        val campaignId = intent?.getStringExtra("campaignId")
        // A null intent makes the comparison false rather than null, so the flag is a plain
        // Boolean.
        val isFromNotification = intent?.getBooleanExtra("is_from_notification", false) == true
        // Opens a campaign only for a notification launch carrying a non-empty campaignId, and not
        // again when the activity is recreated.
        // Otherwise nothing happens.
        if (savedInstanceState == null && isFromNotification && !campaignId.isNullOrEmpty()) {
            viewModel?.sendTracking(campaignId)
        }
    }

    override fun getViewModelClass(): Class<EventsViewModel> {
        return EventsViewModel::class.java
    }
}
