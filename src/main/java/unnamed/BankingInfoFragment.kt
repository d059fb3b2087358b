package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that BankingInfoActivity shows in its container.
 */
class BankingInfoFragment @Inject constructor() : Fragment()
