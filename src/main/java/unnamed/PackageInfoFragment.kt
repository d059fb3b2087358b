package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that PackageInfoActivity shows in its container.
 */
class PackageInfoFragment @Inject constructor() : Fragment()
