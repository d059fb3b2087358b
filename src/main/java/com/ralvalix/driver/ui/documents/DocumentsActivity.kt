/*
 * Hosts the documents screen. It adds the injected DocumentsFragment to contentFrame when none is
 * there. On a first creation launched from a notification with a non-empty campaignId, it has the
 * view model send tracking for that campaign.
 */
package com.ralvalix.driver.ui.documents

import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.DocumentsFragment
import unnamed.DocumentsViewModel
import unnamed.FragmentHelper

class DocumentsActivity : AppActivity2<DocumentsViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<DocumentsFragment>? = null

    private val layoutId = R.layout.documents_act
    override fun getViewModelClass(): Class<DocumentsViewModel> {
        return DocumentsViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored after recreation makes this lookup non-null, so no duplicate is
        // added.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }

        val isFromNotification = this.intent?.getBooleanExtra("is_from_notification", false)
        val campaignId = this.intent?.getStringExtra("campaignId")
        // The savedInstanceState check limits tracking to one send per launch. For example,
        // rotating the screen after a notification launch sends nothing more.
        if (savedInstanceState == null && isFromNotification == true && !campaignId.isNullOrEmpty()){
            viewModel?.sendTracking(campaignId)
        }
    }

}
