/*
 * A field-less answer class; both aliases below denote this one type.
 */
package unnamed

/** The answer to the cabHailing and noShow socket requests; Kotlin code names it CabHailingResponse, NoShowResponse. */
class PassengerInfo

typealias CabHailingResponse = PassengerInfo
typealias NoShowResponse = PassengerInfo
