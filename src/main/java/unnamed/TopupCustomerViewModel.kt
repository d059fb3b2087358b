/*
 * A view model for the customer top-up screen that adds nothing to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class TopupCustomerViewModel @Inject constructor() : BaseViewModel()
