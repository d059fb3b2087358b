package unnamed

/** The answer to /api/v3/about/get_content. */
class DailyReport
