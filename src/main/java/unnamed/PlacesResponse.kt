package unnamed

/**
 * What a places call yields: AutocompleteResponse, DetailResponse, or ErrorResponse when the call
 * failed. Not sealed: the location screen handles only the kinds it expects and skips the rest.
 */
abstract class PlacesResponse
