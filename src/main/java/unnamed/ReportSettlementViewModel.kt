/*
 * A view model that adds no members to BaseViewModel.
 */
package unnamed

import javax.inject.Inject

class ReportSettlementViewModel @Inject constructor() : BaseViewModel()
