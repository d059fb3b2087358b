package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (setCampaignId) is BaseViewModel's.
 */
class DocumentsViewModel @Inject constructor() : BaseViewModel()
