/*
 * Declares an empty answer class and an alias, so both names denote one type.
 */
package unnamed

/** The answer to the street-hailing and chauffeur ETA requests (/api/v3/eta/eta_fare_street_hailing, /api/v3/payment/estimate_fare_meter); Kotlin code names it EtaResponse. */
class TopUpSettings

typealias EtaResponse = TopUpSettings
