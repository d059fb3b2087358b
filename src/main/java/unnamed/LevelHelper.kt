/*
 * Process-wide log level and its source. setLevel writes both, and the volatile fields let any
 * thread read them.
 */
package unnamed

/** The log level in force, as the server set it for the fleet. */
object LevelHelper {

    @Volatile
    var level: Int = 0
        private set

    /** True when the level was chosen on the device rather than taken from the server. */
    @Volatile
    var fromUser: Boolean = false
        private set

    fun setLevel(level: Int, fromUser: Boolean) {
        this.level = level
        this.fromUser = fromUser
    }
}
