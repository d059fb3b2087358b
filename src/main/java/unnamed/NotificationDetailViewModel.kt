package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (onCampaignOpened) is BaseViewModel's.
 */
class NotificationDetailViewModel @Inject constructor() : BaseViewModel()
