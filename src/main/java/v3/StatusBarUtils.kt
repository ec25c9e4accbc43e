package v3

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * The status bar of a page: its colour, and dark or light icons on it.
 */
object StatusBarUtils {

    /** Colours the status bar; darkIcons puts dark icons and text on it (for a light colour). */
    @JvmStatic
    fun setStatusBar(activity: Activity?, darkIcons: Boolean, color: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        setLightMode(activity, darkIcons)
    }

    /** Same as setStatusBar. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, darkIcons: Boolean, color: Int) = setStatusBar(activity, darkIcons, color)

    /** Dark (true) or light icons on the status bar. */
    @JvmStatic
    fun setLightMode(activity: Activity?, darkIcons: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
