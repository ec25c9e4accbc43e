package com.didi.payment.base.utils

import android.os.Handler
import android.os.Looper

/** Runs wallet work on the main thread. */
object WalletExecutors {

    private val main = Handler(Looper.getMainLooper())

    /** Posts the action to the main thread, after delayMs. */
    @JvmStatic
    @JvmOverloads
    fun postToMain(delayMs: Long = 0L, action: Runnable) {
        main.postDelayed(action, delayMs)
    }

    @JvmStatic
    fun postToMain(delayMs: Long = 0L, action: () -> Unit) = postToMain(delayMs, Runnable(action))

    /** Runs the action now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMain(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else main.post(action)
    }

    @JvmStatic
    fun runOnMain(action: () -> Unit) = runOnMain(Runnable(action))
}
