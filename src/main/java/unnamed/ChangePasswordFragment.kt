package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ChangePasswordActivity shows in its container.
 */
class ChangePasswordFragment @Inject constructor() : Fragment()
