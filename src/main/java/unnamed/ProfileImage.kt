package unnamed

/** The answer to /api/setting/default_value_topup; Kotlin code names it pq0. */
class ProfileImage

typealias pq0 = ProfileImage
