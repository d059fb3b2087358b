/*
 * A view model for the terms screen that adds nothing to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class TermViewModel @Inject constructor() : BaseViewModel()
