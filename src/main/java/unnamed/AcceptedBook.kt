package unnamed

/** The answer to the delivery_complete socket request; Kotlin code names it DeliveryCompleteResponse. */
class AcceptedBook

typealias DeliveryCompleteResponse = AcceptedBook
