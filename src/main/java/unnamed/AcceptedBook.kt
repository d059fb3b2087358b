/*
 * Empty answer class, also named DeliveryCompleteResponse through the alias below.
 */
package unnamed

/** The answer to the delivery_complete socket request. */
class AcceptedBook

typealias DeliveryCompleteResponse = AcceptedBook
