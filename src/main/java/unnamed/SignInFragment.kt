package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that SignInActivity shows in its container.
 */
class SignInFragment @Inject constructor() : Fragment()
