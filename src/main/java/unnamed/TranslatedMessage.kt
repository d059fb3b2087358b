package unnamed

import java.io.Serializable

/**
 * The translation of a chat message, kept with the message.
 */
class TranslatedMessage : Serializable

