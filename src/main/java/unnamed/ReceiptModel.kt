package unnamed

import java.io.Serializable

/**
 * The receipt the receipt screen is opened with (extra "ReceiptIntent"). carTypeService is "food" or
 * "mart" for those services; typeBooking is "delivery" for deliveries.
 */
class ReceiptModel(
    var carTypeService: String? = null,
    var typeBooking: String? = null
) : Serializable
