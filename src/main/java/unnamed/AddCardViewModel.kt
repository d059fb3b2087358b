/*
 * Stateless view model whose @Inject constructor lets Dagger create it.
 */
package unnamed

import javax.inject.Inject

class AddCardViewModel @Inject constructor() : BaseViewModel()
