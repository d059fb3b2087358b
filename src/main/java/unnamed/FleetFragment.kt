package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that FleetActivity shows in its container.
 */
class FleetFragment @Inject constructor() : Fragment()
