package unnamed

import java.io.Serializable

/**
 * A message the fleet set up for one event (kept by key, such as "market_error_balance", in its
 * settings): an optional title, the message (which may hold {n} placeholders, see formatMessage)
 * and an optional link.
 */
class Alert(
    var title: String? = null,
    var message: String? = null,
    var linkText: String? = null,
    var url: String? = null
) : Serializable
