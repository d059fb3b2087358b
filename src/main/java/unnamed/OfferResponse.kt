/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to the dropExtraDestination socket request; Kotlin code names it DropExtraDestinationResponse. */
class OfferResponse

typealias DropExtraDestinationResponse = OfferResponse
