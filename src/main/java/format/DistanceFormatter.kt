package format

import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.R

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

    companion object {
        private val INSTANCE = DistanceFormatter()

        @JvmStatic
        fun instance(): DistanceFormatter = INSTANCE
    }
}
