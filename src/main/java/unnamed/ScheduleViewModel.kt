/*
 * A view model that adds no members to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class ScheduleViewModel @Inject constructor() : BaseViewModel()
