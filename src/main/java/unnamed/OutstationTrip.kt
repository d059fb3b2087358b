/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to the getSOSPhoneNumber socket request; Kotlin code names it SosPhoneNumberResponse. */
class OutstationTrip

typealias SosPhoneNumberResponse = OutstationTrip
