package app.util13

import appcache.AppCache

object DimenResolver {

    fun dpToPx(dpValue: Float): Int {
        val resources = AppCache.getContext().resources
        // Adding 0.5 rounds positive results to nearest: 3dp at density 2.75 gives 8.75, which
        // becomes 8. Negative results truncate toward zero.
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPx(dpValue: Int): Int {
        val resources = AppCache.getContext().resources
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    }
}
