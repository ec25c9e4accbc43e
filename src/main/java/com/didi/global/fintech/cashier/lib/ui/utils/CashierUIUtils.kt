package com.didi.global.fintech.cashier.lib.ui.utils

import android.content.Context

object CashierUIUtils {
    /** Dp in pixels of this context's screen, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
