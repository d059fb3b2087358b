package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that CashWalletActivity shows in its container.
 */
class CashWalletFragment @Inject constructor() : Fragment()
