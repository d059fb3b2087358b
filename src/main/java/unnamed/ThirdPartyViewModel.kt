/*
 * A view model for the third-party screen that adds nothing to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class ThirdPartyViewModel @Inject constructor() : BaseViewModel()
