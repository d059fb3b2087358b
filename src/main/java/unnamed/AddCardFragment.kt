package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that AddCardActivity shows in its container.
 */
class AddCardFragment @Inject constructor() : Fragment()
