package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that MessagesActivity shows in its container.
 */
class MessagesFragment @Inject constructor() : Fragment()
