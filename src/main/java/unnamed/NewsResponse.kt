package unnamed

/** The answer to the setVehicle socket request. */
class NewsResponse
