package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that PreferredActivity shows in its container.
 */
class PreferredSecondFragment @Inject constructor() : Fragment()
