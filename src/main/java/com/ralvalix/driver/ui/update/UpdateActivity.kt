/*
 * Opens the update screen. createIntent carries a caller code, a package id and a list of release
 * notes, and onCreate puts one UpdateFragment from an injected Dagger Lazy into R.id.contentFrame
 * when none was restored.
 */
package com.ralvalix.driver.ui.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.UpdateFragment
import unnamed.UpdateViewModel

class UpdateActivity : AppActivity2<UpdateViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<UpdateFragment>? = null

    override fun getViewModelClass(): Class<UpdateViewModel> = UpdateViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.update_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object Navigator {

        /**
         * Unlike the top-up and wallet navigators, this one adds no CLEAR_TOP flag. The nullable
         * packageId and whatIsNew are written even when null.
         */
        fun createIntent(context: Context, from : Int, packageId: String?, whatIsNew : ArrayList<String>?): Intent {
            val intent = Intent(context, UpdateActivity::class.java)
            intent.putExtra("FROM", from)
            intent.putExtra("packageId", packageId)
            // An ArrayList<String> resolves to the Serializable overload of putExtra.
            intent.putExtra("whatIsNew", whatIsNew)
            return intent
        }
    }
}
