package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that DocumentsActivity shows in its container.
 */
class DocumentsFragment @Inject constructor() : Fragment()
