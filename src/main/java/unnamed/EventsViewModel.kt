package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (sendTracking) is BaseViewModel's.
 */
class EventsViewModel @Inject constructor() : BaseViewModel()
