/*
 * Forwards the observed lifecycle's stop event to a Callback as an app-background signal.
 */
package com.didiglobal.driver.core.sdk.hybrid.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppBehaviorLifecycleObserver(private val callback: Callback) : LifecycleObserver {
    /**
     * Runs on each ON_STOP of whatever lifecycle this observer is added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        callback.onAppBackground()
    }

    interface Callback {
        fun onAppBackground()
    }
}
