package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ListRequestsTripActivity shows in its container.
 */
class ListRequestsTripFragment @Inject constructor() : Fragment()
