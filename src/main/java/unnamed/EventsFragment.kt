package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that EventsActivity shows in its container.
 */
class EventsFragment @Inject constructor() : Fragment()
