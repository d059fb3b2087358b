/*
 * An empty Serializable class; Promo is only another name for it.
 */
package unnamed

import java.io.Serializable

/**
 * A promo from the stored fleet settings.
 */
class NewsItem : Serializable

typealias Promo = NewsItem
