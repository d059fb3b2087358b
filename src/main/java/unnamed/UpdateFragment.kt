package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that UpdateActivity shows in its container.
 */
class UpdateFragment @Inject constructor() : Fragment()
