package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ScheduleActivity shows in its container.
 */
class ScheduleFragment @Inject constructor() : Fragment()
