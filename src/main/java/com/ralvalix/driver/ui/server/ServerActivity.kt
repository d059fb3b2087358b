/*
 * Hosts ServerFragment in a generic one-frame layout and binds ServerViewModel through
 * AppActivity2. It has no createIntent, so callers launch it with a plain explicit intent and pass
 * no extras.
 */
package com.ralvalix.driver.ui.server

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.ServerFragment
import unnamed.ServerViewModel

class ServerActivity : AppActivity2<ServerViewModel>() {

    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<ServerFragment>? = null

    override fun getViewModelClass(): Class<ServerViewModel> = ServerViewModel::class.java

    /**
     * Uses the shared fragment_container layout, so the fragment goes into flContainer rather than
     * the contentFrame used by the other screens.
     */
    override val layoutRes: Int
        get() = R.layout.fragment_container


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the fragment only on first creation; after recreation the restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.flContainer)
        }
    }
}
