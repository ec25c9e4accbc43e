package uiutil

import app.ui.util.ScreenUtil

/**
 * The width of the bargain dialog's price cells.
 */
object PhoneProtectUtil {

    /**
     * The width in dp of each of [count] cells laid in one row across the screen: the screen
     * less the 16 dp inset at each end and the 10 dp gap between neighbours, shared evenly.
     * Example: a 360 dp screen and 4 cells gives (360 - 32 - 30) / 4 = 74 dp.
     */
    @JvmStatic
    fun calcItemWidth(count: Int): Int {
        val available = ScreenUtil.pxToDp(ScreenUtil.getScreenWidth().toFloat()) - 32 - 10 * (count - 1)
        return available / count
    }
}
