package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that EmergencyActivity shows in its container.
 */
class EmergencyFragment @Inject constructor() : Fragment()
