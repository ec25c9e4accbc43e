package com.didi.global.fintech.cashier.lib.ui.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object UiThreadHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(r: Runnable, delayMillis: Long): Boolean = handler.postDelayed(r, delayMillis)
}
