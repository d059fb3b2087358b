package unnamed

/** The answer to the editProfile socket request. */
class EditProfileResponse
