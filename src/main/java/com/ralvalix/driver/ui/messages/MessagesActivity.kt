/*
 * Hosts the messages screen. onCreate sets up the toolbar with an up button, then puts the
 * injected MessagesFragment into contentFrame. createIntent passes an optional book id under the
 * "bookId" extra.
 */
package com.ralvalix.driver.ui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.MessagesFragment
import unnamed.MessagesViewModel

internal class MessagesActivity : AppActivity2<MessagesViewModel>() {
    @JvmField
    @Inject
    var fragmentProvider: Lazy<MessagesFragment>? = null
    override fun getViewModelClass(): Class<MessagesViewModel> {
        return MessagesViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.messages_act
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setHomeAsUpEnabled(true)
        // This is skipped when a restored fragment already fills contentFrame, which prevents a
        // duplicate after recreation.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    companion object {
        /**
         * bookId may be null, in which case the extra is stored as null. CLEAR_TOP removes any
         * activities stacked above an existing instance in the task.
         */
        fun createIntent(context: Context, bookId: String?): Intent {
            return Intent(context, MessagesActivity::class.java)
                .putExtra("bookId", bookId)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
