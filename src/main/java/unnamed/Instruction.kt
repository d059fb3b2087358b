package unnamed

import java.io.Serializable

/**
 * A booking's instructions, handed to the note screen (extra "imageData").
 */
class Instruction(
    var content: String? = null
) : Serializable
