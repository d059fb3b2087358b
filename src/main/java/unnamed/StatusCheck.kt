package unnamed

/** The answer to /api/v3/eta/eta_fare_sharing; Kotlin code names it bs0. */
class StatusCheck

typealias bs0 = StatusCheck
