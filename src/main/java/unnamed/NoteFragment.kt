package unnamed

import android.view.MotionEvent
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that NoteActivity shows in its container.
 */
class NoteFragment @Inject constructor() : Fragment() {

    /**
     * A touch the activity received is handed to this page's view; true when the view consumed it.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean = view?.onTouchEvent(event) ?: false
}
