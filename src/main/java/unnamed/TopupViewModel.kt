/*
 * A view model for the top-up screen that adds nothing to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class TopupViewModel @Inject constructor() : BaseViewModel()
