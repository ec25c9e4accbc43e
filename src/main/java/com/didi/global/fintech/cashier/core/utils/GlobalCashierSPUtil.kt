package com.didi.global.fintech.cashier.core.utils

import android.content.Context
import android.content.SharedPreferences

/** The cashier's own flags on this device (a tutorial or tip already shown...). */
object GlobalCashierSPUtil {

    private const val NAME = "global_cashier_sp"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }
}
