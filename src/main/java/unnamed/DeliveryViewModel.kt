/*
 * Adds nothing to BaseViewModel, and the injector creates it through its empty constructor.
 */
package unnamed

import javax.inject.Inject

class DeliveryViewModel @Inject constructor() : BaseViewModel()
