/*
 * Carries one integer, level, which reads as zero until set.
 */
package unnamed

/** The answer to /api/log_level. */
class ZoneDetail {
    var level: Int = 0
}
