package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (openCampaign) is BaseViewModel's.
 */
class EventsViewModel @Inject constructor() : BaseViewModel()
