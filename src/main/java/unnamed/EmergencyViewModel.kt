package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (sendTracking) is BaseViewModel's.
 */
class EmergencyViewModel @Inject constructor() : BaseViewModel()
