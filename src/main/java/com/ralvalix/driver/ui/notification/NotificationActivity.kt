/*
 * Hosts the notification list by placing the injected NotificationFragment into flContainer of the
 * shared fragment_container layout; it has no intent factory of its own.
 */
package com.ralvalix.driver.ui.notification

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.NotificationFragment
import unnamed.NotificationViewModel

internal class NotificationActivity : AppActivity2<NotificationViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<NotificationFragment>? = null

    override fun getViewModelClass(): Class<NotificationViewModel> = NotificationViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checking for an existing fragment stops recreation, such as a rotation, from adding a
        // second NotificationFragment over the restored one.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.flContainer)
        }
    }

}
