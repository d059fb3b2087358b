package unnamed

/** The answer to the setVehicle socket request; Kotlin code names it ns0. */
class NewsResponse

typealias ns0 = NewsResponse
