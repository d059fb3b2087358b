package unnamed

import java.io.Serializable

/**
 * One of the driver's documents, kept with the driver's profile.
 */
class Document : Serializable

