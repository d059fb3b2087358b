/*
 * Adds nothing to BaseViewModel; Dagger builds it through the constructor.
 */
package unnamed

import javax.inject.Inject

class HistoryViewModel @Inject constructor() : BaseViewModel()
