/*
 * Adds no members to BaseViewModel; Dagger creates it through its injectable constructor.
 */
package unnamed

import javax.inject.Inject

class ListRequestsTripViewModel @Inject constructor() : BaseViewModel()
