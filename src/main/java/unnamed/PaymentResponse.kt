/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to the drop and refer_user socket requests; Kotlin code names it DropResponse. */
class PaymentResponse

typealias DropResponse = PaymentResponse
