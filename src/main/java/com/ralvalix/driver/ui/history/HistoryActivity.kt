/*
 * Hosts the history screen with a HistoryFragment in contentFrame, backed by HistoryViewModel.
 * createIntent sets CLEAR_TOP, so opening history again closes the activities above an existing
 * instance. When an intent reaches that existing instance, onNewIntent passes the fragment to
 * FragmentHelper once more.
 */
package com.ralvalix.driver.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.HistoryFragment
import unnamed.HistoryViewModel

class HistoryActivity : AppActivity2<HistoryViewModel>() {

    override val layoutRes: Int = R.layout.history_act

    @Inject
    @JvmField
    var fragmentProvider: Lazy<HistoryFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object{
        fun createIntent(context: Context) : Intent{
            val intent = Intent(context, HistoryActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This call has no contentFrame check like the one in onCreate, and dagger.Lazy returns
        // the same fragment instance on every get.
        FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
    }

    override fun getViewModelClass(): Class<HistoryViewModel> = HistoryViewModel::class.java
}
