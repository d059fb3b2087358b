package unnamed

import java.io.Serializable

/**
 * The contact handed to the add-contact screen (extra "contact").
 */
class EmergencyContact : Serializable
