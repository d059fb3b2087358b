package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ListWalletsActivity shows in its container.
 */
class ListWalletsFragment @Inject constructor() : Fragment()
