package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ThirdPartyActivity shows in its container.
 */
class ThirdPartyFragment @Inject constructor() : Fragment()
