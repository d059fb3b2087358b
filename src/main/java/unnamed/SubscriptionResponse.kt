/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to /api/v3/driver_topup_pax; Kotlin code names it TopUpForPaxResponse. */
class SubscriptionResponse

typealias TopUpForPaxResponse = SubscriptionResponse
