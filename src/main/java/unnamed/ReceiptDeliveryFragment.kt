package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The page that ReceiptDetailActivity shows in its container.
 */
class ReceiptDeliveryFragment @Inject constructor() : Fragment()
