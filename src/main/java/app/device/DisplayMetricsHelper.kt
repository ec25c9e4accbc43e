/*
 * Reports the current display height or width in pixels, returning 0 for a null context or when
 * any step throws. On API 30 (R) and above the size comes from the bounds of the current window
 * metrics. Below that, the default display's metrics are compared with the resources' metrics and
 * the larger value is returned.
 */
package app.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayMetricsHelper {

    @JvmStatic
    fun getDisplayHeight(context: Context?): Int {
        if (context == null) return 0
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return windowManager.currentWindowMetrics.bounds.height()
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // Pre-R example: if the display metrics report 2200 and the resources report 2340, the
            // result is 2340. If the display reports 2400, that value is kept.
            return if (dm.heightPixels < context.resources.displayMetrics.heightPixels) context.resources.displayMetrics.heightPixels
            else dm.heightPixels
        } catch (e: Exception) {
            return 0;
        }
    }

    @JvmStatic
    fun getDisplayWidth(context: Context?): Int {
        if (context == null) return 0
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return windowManager.currentWindowMetrics.bounds.width()
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // Same rule as the height: the larger of the two widths is returned.
            return if (dm.widthPixels < context.resources.displayMetrics.widthPixels) context.resources.displayMetrics.widthPixels
            else dm.widthPixels
        } catch (e: Exception) {
            return 0
        }
    }
}
