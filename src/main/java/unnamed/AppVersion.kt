package unnamed

/** The answer to /api/v3/emergency/get_contacts. */
class AppVersion
