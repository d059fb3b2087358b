/*
 * An empty response type; DeliveryStepResponse refers to this same class.
 */
package unnamed

/** The answer to the delivery_collect and delivery_deliver socket requests. */
class BookList

typealias DeliveryStepResponse = BookList
