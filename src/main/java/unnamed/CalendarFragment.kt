package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that CalendarActivity shows in its container.
 */
class CalendarFragment @Inject constructor() : Fragment()
