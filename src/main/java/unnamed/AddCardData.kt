package unnamed

import java.io.Serializable

/**
 * What the add-card screen is opened with (extra "AddCardIntent"; may be null).
 */
class AddCardData : Serializable
