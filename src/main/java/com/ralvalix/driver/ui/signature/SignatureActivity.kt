/*
 * Hosts the signature screen. AppActivity2 binds SignatureViewModel and inflates signature_act,
 * and onCreate adds the injected SignatureFragment to contentFrame once. createIntent takes no
 * arguments and sets no flags, so the screen receives no extras.
 */
package com.ralvalix.driver.ui.signature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.SignatureFragment
import unnamed.SignatureViewModel

class SignatureActivity : AppActivity2<SignatureViewModel>() {

    @JvmField
    @Inject
    internal var fragmentProvider: Lazy<SignatureFragment>? = null

    override fun getViewModelClass(): Class<SignatureViewModel> = SignatureViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.signature_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guards against adding a second fragment when the system has restored the first after
        // recreation.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {
        /**
         * Every call builds an identical explicit intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SignatureActivity::class.java)
        }
    }

}
