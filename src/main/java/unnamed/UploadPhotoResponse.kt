package unnamed

/** The answer to /api/v3/setting/check_facemask. */
class UploadPhotoResponse
