package unnamed

/** The answer to /api/setting/default_value_topup. */
class ProfileImage
