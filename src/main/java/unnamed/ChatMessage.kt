/*
 * Plain mutable fields. BookDao sets bookId when saving and rewrites status, state and the
 * translation in place.
 */
package unnamed

import java.io.Serializable

/**
 * A chat message of a booking; the store keeps it by id with its status and translation.
 */
class ChatMessage : Serializable {
    var id: String? = null
    var bookId: String? = null
    var status: Int = 0
    var state: Int = 0
    var translatedMessage: TranslatedMessage? = null
}
