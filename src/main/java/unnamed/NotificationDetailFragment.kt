package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that NotificationDetailActivity shows in its container.
 */
class NotificationDetailFragment @Inject constructor() : Fragment()
