package com.didi.payment.base.utils

import android.util.Log

/** The payment modules' log: their messages go to the device log under the caller's tag. */
object PayLogUtils {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
