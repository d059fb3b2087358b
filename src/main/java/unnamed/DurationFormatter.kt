/*
 * Turns a count of seconds into localized hour-and-minute text. It rounds up first, then picks the
 * hours string or the minutes-only string.
 */
package unnamed

import android.content.Context
import com.qupworld.droptaxidriver.R

object DurationFormatter {

    /**
     * A duration in seconds as hours and minutes ("1 h 5 min", "25 min"), first rounded up to a
     * whole multiple of roundToSeconds (60 gives whole minutes).
     */
    fun formatDuration(seconds: Long, roundToSeconds: Int, context: Context): String {
        val step = roundToSeconds.coerceAtLeast(1).toLong()
        // Rounds up to a multiple of step, counting negatives as 0. For example, 3,901 s with step
        // 60 becomes 3,960 s, which is 66 min, so hours 1 and minutes 6.
        val rounded = (seconds.coerceAtLeast(0) + step - 1) / step * step
        val minutes = rounded / 60
        val hours = minutes / 60
        return if (hours > 0) {
            context.getString(R.string.duration_hours_minutes, hours, minutes % 60)
        } else {
            context.getString(R.string.duration_minutes, minutes)
        }
    }
}
