package unnamed

import java.io.Serializable

/**
 * A message the fleet set up for one event (a key such as "market_error_balance"): an optional
 * title, the message (which may hold {n} placeholders, see formatMessage) and an optional link.
 */
class Alert(
    var key: String? = null,
    var title: String? = null,
    var message: String? = null,
    var linkText: String? = null,
    var url: String? = null
) : Serializable
