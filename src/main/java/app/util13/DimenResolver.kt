/*
 * Converts dp to whole pixels using the app context's display density, rounding to the nearest
 * pixel.
 */
package app.util13

import appcontext.AppContextHolder

object DimenResolver {

    fun dpToPx(dpValue: Float): Int {
        val resources = AppContextHolder.getContext().resources
        // E.g. 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPx(dpValue: Int): Int {
        val resources = AppContextHolder.getContext().resources
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dp(dpValue: Int): Int = dpToPx(dpValue)
}
