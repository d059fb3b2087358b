package unnamed

/** The answer to the joinQueue socket request. */
class JoinQueueResponse
