/*
 * Subclasses PlacesResponse, as DetailResponse does, so a failure comes back in the same result
 * type as a found place. code holds one of the three constants.
 */
package unnamed

/**
 * A failed places call. code is KEY_REJECTED when the API key was refused (the key is dropped and
 * fetched again), API_ERROR when the API answered with an error (error holds its message), and
 * UNAVAILABLE when no usable answer came back.
 */
class ErrorResponse(val code: Int, val error: String?) : PlacesResponse() {
    companion object {
        const val KEY_REJECTED = 1
        const val API_ERROR = 2
        const val UNAVAILABLE = 3
    }
}
