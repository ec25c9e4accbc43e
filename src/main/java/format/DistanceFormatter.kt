package format

import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.R
import java.util.Locale

/**
 * Formats a span of seconds as the whole minutes it holds, with hours once it reaches one:
 * "25 min", "1 h 5 min". The home sheet's reward dispatch countdowns show it.
 */
class DistanceFormatter private constructor() {

    fun format(seconds: Long): String {
        val minutes = seconds / 60
        val context = DriverApplication.getInstance()
        return if (minutes >= 60) {
            context.getString(R.string.home_countdown_hours, minutes / 60, minutes % 60)
        } else {
            context.getString(R.string.home_countdown_minutes, minutes)
        }
    }

    /** A countdown's seconds as "m:ss", or "h:mm:ss" with [showHours] ("0:29", "1:05:00"). */
    fun formatTime(seconds: Int, showHours: Boolean): String {
        val hours = seconds / 3600
        return if (showHours) {
            String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        }
    }

    companion object {
        private val INSTANCE = DistanceFormatter()

        @JvmStatic
        fun instance(): DistanceFormatter = INSTANCE
    }
}
