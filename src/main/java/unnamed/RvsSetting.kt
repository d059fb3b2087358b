/*
 * Defaults are off, zero and not ready, matching what RvsDao reports when nothing is stored.
 */
package unnamed

import java.io.Serializable

/**
 * The RVS settings the store keeps.
 */
class RvsSetting : Serializable {
    var enabled: Boolean = false
    var count: Int = 0
    var limit: Int = 0
    var ready: Boolean = false
}

