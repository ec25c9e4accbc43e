package com.didi.global.fintech.cashier.base.log

import android.util.Log

/**
 * The cashier's log, under one tag.
 */
object CashierLog {
    private const val TAG = "GlobalCashier"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "")
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
