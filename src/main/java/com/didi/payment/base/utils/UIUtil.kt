package com.didi.payment.base.utils

import android.content.Context
import android.content.res.Resources

/** Density conversions for the payment pages, and whether they keep out of dark mode. */
object UIUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2pxF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /** Payment pages are drawn for the light theme only, so they always keep out of dark mode. */
    @JvmStatic
    fun isCloseDarkMode(): Boolean = true
}
