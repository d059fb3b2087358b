package unnamed

/** The answer to the drop and refer_user socket requests; Kotlin code names it DropResponse, gr0. */
class PaymentResponse

typealias DropResponse = PaymentResponse
typealias gr0 = PaymentResponse
