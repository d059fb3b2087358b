package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ReferralHistoryActivity shows in its container.
 */
class ReferralHistoryFragment @Inject constructor() : Fragment()
