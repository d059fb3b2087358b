/*
 * An empty response type. InboxDetailResponse refers to the same class.
 */
package unnamed

/** The answer to /api/v1/object/InboxContent/{id}. */
class FleetCodeResponse

typealias InboxDetailResponse = FleetCodeResponse
