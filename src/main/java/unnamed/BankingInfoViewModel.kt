package unnamed

import javax.inject.Inject

/**
 * The activity's campaign call (setCampaignId) is BaseViewModel's.
 */
class BankingInfoViewModel @Inject constructor() : BaseViewModel()
