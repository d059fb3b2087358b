package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that TermActivity shows in its container.
 */
class TermFragment @Inject constructor() : Fragment()
