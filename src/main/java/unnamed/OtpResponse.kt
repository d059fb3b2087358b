/*
 * Declares no fields; the alias below is this same class, not a subclass.
 */
package unnamed

/** The answer to /api/v3/intercity/routes/{id}; Kotlin code names it RouteDetailResponse. */
class OtpResponse

typealias RouteDetailResponse = OtpResponse
