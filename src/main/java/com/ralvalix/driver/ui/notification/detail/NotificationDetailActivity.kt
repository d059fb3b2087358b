/*
 * Shows a single notification. onCreate reads the Notification extra into a public property, adds
 * the injected NotificationDetailFragment to flContainer, and may send a campaign id to the view
 * model for tracking. createIntent writes the extra under "new_notification", the same key
 * onCreate reads.
 */
package com.ralvalix.driver.ui.notification.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.Notification
import unnamed.NotificationDetailFragment
import unnamed.NotificationDetailViewModel

internal class NotificationDetailActivity : AppActivity2<NotificationDetailViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<NotificationDetailFragment>? = null

    /**
     * This is null until onCreate runs, and it stays null when the extra is missing or is not a
     * Notification, because of the safe cast.
     */
    var notification: Notification? = null

    override fun getViewModelClass(): Class<NotificationDetailViewModel> = NotificationDetailViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notification = intent.getSerializableExtra("new_notification") as? Notification

        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.flContainer)
        }

        // open from notification bar
        val isFromNotification = intent?.getBooleanExtra("is_from_notification", false) ?: false
        val campaignId = intent?.getStringExtra("campaignId")
        // Tracking is sent only on first creation, so recreating the activity does not repeat it.
        // It also needs the "is_from_notification" flag and a non-empty campaignId; for example,
        // an intent with the flag but an empty campaignId sends nothing. If the view model is
        // null, the call is skipped.
        if (savedInstanceState == null && isFromNotification && !campaignId.isNullOrEmpty()) {
            viewModel?.sendTracking(campaignId)
        }
    }

    companion object {
        fun createIntent(context: Context, notification: Notification): Intent =
            Intent(context, NotificationDetailActivity::class.java)
                .putExtra("new_notification", notification)
    }
}
