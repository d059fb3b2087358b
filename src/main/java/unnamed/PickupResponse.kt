package unnamed

/** The answer to the pickup socket request. */
class PickupResponse
