/*
 * Empty answer class; ApiService.resetPassword returns it as ResetPasswordResponse.
 */
package unnamed

/** The answer to /api/v2/resetPassword. */
class AvailabilityResponse

typealias ResetPasswordResponse = AvailabilityResponse
