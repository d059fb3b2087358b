/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to the topupDriverBalance socket request; Kotlin code names it TopupDriverBalanceResponse. */
class TopUpResponse

typealias TopupDriverBalanceResponse = TopUpResponse
