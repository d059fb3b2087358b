/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to the changePassword socket request; Kotlin code names it ChangePasswordResponse. */
class PickupInfo

typealias ChangePasswordResponse = PickupInfo
