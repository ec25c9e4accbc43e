/*
 * Holds one process-wide theme choice and turns it into a style resource. It then either applies
 * that style to an Activity or wraps a Context with it. Set curTheme before those calls, because
 * each call reads the value at call time.
 */
package com.didi.global.fintech.cashier.lib.ui.theme

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper

/**
 * 主题管理
 */
object ThemeManager {
    @JvmStatic
    var curTheme = ThemeEnum.THEME_99

    @JvmStatic
    fun getContextThemeWrapper(context: Context): Context {
        // The style is fixed when the wrapper is created, so a later curTheme change does not
        // affect this wrapper.
        return ContextThemeWrapper(context, getCurThemeResId())
    }

    @JvmStatic
    private fun getCurThemeResId(): Int {
        // THEME_99 and any value not listed fall back to CashierTheme_99.
        return when (curTheme) {
            ThemeEnum.THEME_GLOBAL -> R.style.CashierTheme_Global
            ThemeEnum.THEME_GLOBAL_SODA -> R.style.CashierTheme_Global_Soda
            ThemeEnum.THEME_99_SODA -> R.style.CashierTheme_99_SODA
            ThemeEnum.THEME_99_DRIVER -> R.style.CashierTheme_99_DRIVER
            ThemeEnum.THEME_GLOBAL_DRIVER -> R.style.CashierTheme_Global_Driver
            ThemeEnum.THEME_99_SODA_RIDER -> R.style.CashierTheme_99_SODA_Rider
            ThemeEnum.THEME_GLOBAL_SODA_RIDER -> R.style.CashierTheme_Global_Soda_Rider
            ThemeEnum.THEME_LATOUR -> R.style.CashierTheme_Latour
            else -> R.style.CashierTheme_99
        }
    }

    @JvmStatic
    fun initTheme(activity: Activity) {
        // Android applies Activity.setTheme only to views inflated after this call, so call it
        // before setContentView.
        activity.setTheme(getCurThemeResId())
    }
}
