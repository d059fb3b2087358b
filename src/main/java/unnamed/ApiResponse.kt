/*
 * Base answer type; returnCode stays 0 when it is never set.
 */
package unnamed

/** An API answer with its return code (200 found, 304 / 404 read by the launcher). */
open class ApiResponse {
    var returnCode: Int = 0
}
