package unnamed

/** The answer to the deleteListCreditToken socket request; Kotlin code names it DeleteCreditTokenResponse. */
class JobResponse

typealias DeleteCreditTokenResponse = JobResponse
