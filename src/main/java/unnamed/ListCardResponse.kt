package unnamed

/** The answer to the getListCard socket request. */
class ListCardResponse
