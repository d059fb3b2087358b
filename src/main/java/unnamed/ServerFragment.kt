package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ServerActivity shows in its container.
 */
class ServerFragment @Inject constructor() : Fragment()
