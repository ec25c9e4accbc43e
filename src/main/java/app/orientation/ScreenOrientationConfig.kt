package app.orientation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import experiment.ExperimentManager
import org.json.JSONObject

/**
 * 横屏显示配置
 * Apollo getString 入参 json 配置
 * {"com.*****.SessionFragment":2,"com.*****.SetupFragment":3}
 */
object ScreenOrientationConfig {

    /**
     * Apollo getString 配置值
     * 入参
     * {"com.*****.SessionFragment":2,"com.*****.SetupFragment":3}
     */
    private const val ORIENTATION_WHITE_LIST = "whiteList"

    /**
     * 类名中的 $ 替换为 . 后，在 whiteList 中查找对应的屏幕方向
     */
    fun getOrientationForActivity(activityClass: String): Int? {
        val className = activityClass.replace("$", ".")
        val experiment = ExperimentManager.getExperiment("global_driver_landscape_page_orientation")
        // If the experiment or its params were null here, the call would throw instead of
        // returning null.
        if (experiment.isHit) {
            val string = experiment.params.getString(ORIENTATION_WHITE_LIST,"{}")
            // A class that is missing from the list falls outside the known codes, so it gets
            // null.
            val keyOrientation = JSONObject(string).optInt(className, Int.MIN_VALUE)
            return when(keyOrientation) {
                -1 -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // Codes 0 to 2 map to Configuration constants while the rest map to ActivityInfo
                // constants; each value equals its code, so a code is the ActivityInfo orientation
                // of that number (0 landscape, 1 portrait, 2 user).
                0 -> Configuration.ORIENTATION_UNDEFINED
                1 -> Configuration.ORIENTATION_PORTRAIT
                2 -> Configuration.ORIENTATION_LANDSCAPE
                3 -> ActivityInfo.SCREEN_ORIENTATION_BEHIND
                4 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                5 -> ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                6 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                7 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                8 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                9 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                10 -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                11 -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                12 -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                13 -> ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                14 -> ActivityInfo.SCREEN_ORIENTATION_LOCKED
                else -> null
            }
        }
        // Null is returned when the experiment is not hit or the code falls outside -1 to 14.
        return null
    }

    /**
     * 司机端横屏 ui
     */
    fun isLandscapeUiEnabled(): Boolean {
        // The default is false, so without the experiment the landscape UI stays off.
        return ExperimentManager.getExperimentOrDefault("global_driver_landscape_ui", false).isHit
    }
}
