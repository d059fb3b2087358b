package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that SignatureActivity shows in its container.
 */
class SignatureFragment @Inject constructor() : Fragment()
