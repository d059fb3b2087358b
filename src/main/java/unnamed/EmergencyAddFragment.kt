package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that EmergencyAddActivity shows in its container.
 */
class EmergencyAddFragment @Inject constructor() : Fragment()
