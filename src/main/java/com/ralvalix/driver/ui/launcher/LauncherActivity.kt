/*
 * Handles app launches: it closes itself when started from the home screen into a task that
 * already runs. Otherwise it sets up the activity with the app config, asks LauncherViewModel to
 * load the remote configuration and puts the injected LauncherFragment into contentFrame. Host
 * events are passed on to the fragment held by the provider.
 */
package com.ralvalix.driver.ui.launcher

import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.ActivityHelper
import unnamed.FragmentHelper
import unnamed.LauncherFragment
import unnamed.LauncherViewModel

class LauncherActivity : AppActivity2<LauncherViewModel>() {

    override val layoutRes: Int =  R.layout.launch_act

    @Inject
    @JvmField
    var fragmentProvider: Lazy<LauncherFragment>? = null

    /**
     * The ?. chain does nothing when fragmentProvider was never injected.
     */
    override fun onHostEvent() {
        fragmentProvider?.get()?.handleHostEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started again from the home screen while a task already exists: close this duplicate
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                // Returning here skips setUp, the remote-config load and the fragment, so the
                // finishing duplicate does no further work.
                return
            }
        }
        ActivityHelper.setUp(this, appConfig())
        viewModel!!.loadRemoteConfig()
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    override fun getViewModelClass(): Class<LauncherViewModel> {
        return LauncherViewModel::class.java
    }
}
