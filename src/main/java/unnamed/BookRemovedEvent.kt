package unnamed

/**
 * Posted on the EventBus when a book leaves the marketplace list.
 */
class BookRemovedEvent(val book: Book)
