/*
 * Adds nothing to BaseViewModel; Dagger creates it through its injected constructor.
 */
package unnamed

import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor() : BaseViewModel()
