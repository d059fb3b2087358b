package unnamed

/** The answer to /api/v3/about/get_content; Kotlin code names it do0. */
class DailyReport

typealias do0 = DailyReport
