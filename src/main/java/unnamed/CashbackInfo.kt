package unnamed

/** The answer to the startTripIntercity socket request; Kotlin code names it StartTripIntercityResponse. */
class CashbackInfo

typealias StartTripIntercityResponse = CashbackInfo
