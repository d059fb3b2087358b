/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to /api/v3/update_bank_profile; Kotlin code names it BankProfileResponse. */
class SettlementResponse

typealias BankProfileResponse = SettlementResponse
