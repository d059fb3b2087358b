package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ReportSettlementActivity shows in its container.
 */
class ReportSettlementFragment @Inject constructor() : Fragment()
