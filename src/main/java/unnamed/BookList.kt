package unnamed

/** The answer to the delivery_collect and delivery_deliver socket requests; Kotlin code names it DeliveryStepResponse. */
class BookList

typealias DeliveryStepResponse = BookList
