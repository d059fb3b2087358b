/*
 * A view model for the signature screen that adds nothing to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class SignatureViewModel @Inject constructor() : BaseViewModel()
