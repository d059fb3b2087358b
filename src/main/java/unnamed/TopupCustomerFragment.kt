package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that TopupCustomerActivity shows in its container.
 */
class TopupCustomerFragment @Inject constructor() : Fragment()
