/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to the streetSharing socket request; Kotlin code names it StreetSharingResponse. */
class TransferResponse

typealias StreetSharingResponse = TransferResponse
