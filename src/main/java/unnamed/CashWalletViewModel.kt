/*
 * Adds nothing to BaseViewModel; Dagger builds it through the injectable constructor.
 */
package unnamed

import javax.inject.Inject

class CashWalletViewModel @Inject constructor() : BaseViewModel()
