/*
 * Declares an injectable view model that adds no members to BaseViewModel, so the injector builds
 * it with no dependencies.
 */
package unnamed

import javax.inject.Inject

class UpdateViewModel @Inject constructor() : BaseViewModel()
