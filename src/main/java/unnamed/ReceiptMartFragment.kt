package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ReceiptDetailActivity shows in its container.
 */
class ReceiptMartFragment @Inject constructor() : Fragment()
