package phoneprotect

import android.content.res.Resources

/** Sizes of the bargain options' buttons on the native order card. */
object PhoneProtectUtils {

    /**
     * The width in dp of each of [count] buttons in one row across the screen, with 16dp at
     * both ends and 10dp between buttons.
     */
    @JvmStatic
    fun getButtonWidth(count: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        val screenDp = metrics.widthPixels / metrics.density
        val n = count.coerceAtLeast(1)
        return (screenDp - 32f - 10f * (n - 1)) / n
    }
}
