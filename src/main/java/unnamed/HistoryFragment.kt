package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that HistoryActivity shows in its container.
 */
class HistoryFragment @Inject constructor() : Fragment()
