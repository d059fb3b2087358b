/*
 * Hosts the note screen around the injected NoteFragment and forwards each touch the activity
 * receives to that fragment before the normal handling. createIntent passes an optional
 * Instruction under the "imageData" key.
 */
package com.ralvalix.driver.ui.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.ralvalix.driver.AppActivity2
import com.qupworld.droptaxidriver.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentHelper
import unnamed.Instruction
import unnamed.NoteFragment
import unnamed.NoteViewModel

internal class NoteActivity : AppActivity2<NoteViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<NoteFragment>? = null

    override fun getViewModelClass(): Class<NoteViewModel> = NoteViewModel::class.java

    override fun getLayoutId(): Int = R.layout.note_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same empty-container check keeps a restored NoteFragment from being joined by a
        // second one.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentHelper.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }

    /**
     * Dagger's Lazy caches one instance, so this reuses that fragment rather than creating a new
     * one. The return value still comes from the base class, so the fragment's handling does not
     * decide whether the event counts as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        fragmentProvider!!.get().handleTouchEvent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        fun createIntent(context: Context, instruction: Instruction?): Intent =
            Intent(context, NoteActivity::class.java)
                .putExtra("imageData", instruction)
    }
}
