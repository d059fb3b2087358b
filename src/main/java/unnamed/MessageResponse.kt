/*
 * An answer class with no fields; UpdateDestinationResponse is the very same type.
 */
package unnamed

/** The answer to the updateBDestination socket request. */
class MessageResponse

typealias UpdateDestinationResponse = MessageResponse
