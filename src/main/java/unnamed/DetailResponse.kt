package unnamed

/** searchDetail is null when the place had no result. */
class DetailResponse(val searchDetail: SearchDetail?) : PlacesResponse()
