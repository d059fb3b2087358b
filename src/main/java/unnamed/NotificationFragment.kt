package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that NotificationActivity shows in its container.
 */
class NotificationFragment @Inject constructor() : Fragment()
