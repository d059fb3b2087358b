/*
 * Hosts the document detail screen: the activity supplies only a layout, DocumentDetailViewModel
 * and a contentFrame container for a DocumentDetailFragment. onCreate places the injected fragment
 * once, and touches go to whichever fragment sits in that container. createIntent builds the
 * launch intent that carries the document.
 */
package com.ralvalix.driver.ui.documents.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.Document
import unnamed.DocumentDetailFragment
import unnamed.DocumentDetailViewModel
import unnamed.FragmentHelper

class DocumentDetailActivity : AppActivity2<DocumentDetailViewModel>() {

    override val layoutRes: Int = R.layout.document_detail_act

    @Inject
    @JvmField
    var fragmentProvider: Lazy<DocumentDetailFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager has already restored the fragment into contentFrame,
        // so adding another would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        // Touches reach the fragment in the container first (after recreation the restored one);
        // the default activity handling still runs and gives the return value.
        (supportFragmentManager.findFragmentById(R.id.contentFrame) as? DocumentDetailFragment)?.handleTouchEvent(motionEvent)
        return super.onTouchEvent(motionEvent)
    }

    override fun getViewModelClass(): Class<DocumentDetailViewModel> = DocumentDetailViewModel::class.java

    companion object{
        fun createIntent(context: Context, document: Document?) : Intent{
            val intent = Intent(context, DocumentDetailActivity::class.java)
            intent.putExtra("Document", document)
            // If an instance already runs in the task, CLEAR_TOP closes the activities above it
            // instead of piling a new screen on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
