package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that TopupActivity shows in its container.
 */
class TopupFragment @Inject constructor() : Fragment()
