/*
 * Hosts the change-password screen in contentFrame and keeps the isShow flag from the launching
 * intent. On back press it first posts ChangePasswordBackEvent carrying that flag on eventBus,
 * then lets the default back handling run. createIntent is where the flag is set.
 */
package com.ralvalix.driver.ui.change_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.ChangePasswordBackEvent
import unnamed.ChangePasswordFragment
import unnamed.ChangePasswordViewModel
import unnamed.FragmentHelper

class ChangePasswordActivity : AppActivity2<ChangePasswordViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<ChangePasswordFragment>? = null

    /**
     * Stays false when the intent is missing or lacks the extra, and the back event then carries
     * false.
     */
    private var isShow: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.change_password_act
    }

    override fun onBackPressed() {
        // Posted before super.onBackPressed, so subscribers receive the event before the default
        // back handling runs.
        eventBus.post(ChangePasswordBackEvent(isShow))
        super.onBackPressed()
    }

    override fun getViewModelClass(): Class<ChangePasswordViewModel> {
        return ChangePasswordViewModel::class.java;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)

        // Returns before the extra is read. The fragment has already been added above.
        if (intent == null) {
            return
        }

        isShow = intent.getBooleanExtra("isShow", false)
    }

    companion object {

        fun createIntent(context: Context, isShow:Boolean): Intent {
            return Intent(context, ChangePasswordActivity::class.java).apply {
                putExtra("isShow",isShow)
            }
        }

    }
}
