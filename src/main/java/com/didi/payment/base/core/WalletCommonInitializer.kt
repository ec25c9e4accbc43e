/*
 * Registers the wallet's activity callbacks and a process lifecycle observer once per process.
 */
package com.didi.payment.base.core

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import com.didi.payment.base.lifecycle.AppLifecycleObserver
import com.didi.payment.base.lifecycle.WalletActivityLifecycle

object WalletCommonInitializer {
    private var bInit: Boolean = false

    @JvmStatic
    fun init(application: Application) {
        // The flag is set only after both registrations, so repeat calls add no duplicate
        // callbacks.
        if (bInit) return
        application.registerActivityLifecycleCallbacks(WalletActivityLifecycle)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleObserver(application))
        bInit = true
    }

}
