package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that DeliveryActivity shows in its container.
 */
class DeliveryFragment @Inject constructor() : Fragment()
