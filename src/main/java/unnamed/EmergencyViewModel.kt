package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (openCampaign) is BaseViewModel's.
 */
class EmergencyViewModel @Inject constructor() : BaseViewModel()
