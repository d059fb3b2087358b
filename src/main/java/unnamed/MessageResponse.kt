package unnamed

/** The answer to the updateBDestination socket request; Kotlin code names it UpdateDestinationResponse. */
class MessageResponse

typealias UpdateDestinationResponse = MessageResponse
