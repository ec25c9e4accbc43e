/*
 * Base class for one step of a splash chain. start stores the callback, observes the host's
 * lifecycle and calls run. The subclass ends the step with complete or cancel, which stop
 * observing and report 1 or -1 to the callback. If the host is already finishing or destroyed, run
 * is skipped and the callback gets 0 with true. Lifecycle events reach onResume and onPause only
 * when the host's state has actually changed.
 */
package com.didiglobal.driver.core.gsui.main.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.splash.SplashTaskCallback

abstract class AbSplashTask(val host: FragmentActivity) : LifecycleEventObserver {
    /**
     * This is seeded in start, so an event that leaves the state where it was at registration is
     * ignored.
     */
    private var lastState = Lifecycle.State.INITIALIZED
    private var nextChain: SplashTaskCallback? = null
    abstract fun run()
    private fun abort() {
        host.lifecycle.removeObserver(this)
        nextChain?.onResult(0, true)
    }

    fun complete(recordHome: Boolean = false) {
        host.lifecycle.removeObserver(this)
        nextChain?.onResult(1, recordHome)
    }

    fun cancel() {
        host.lifecycle.removeObserver(this)
        nextChain?.onResult(-1, false)
    }

    fun start(chain: SplashTaskCallback) {
        nextChain = chain
        if (host.isFinishing || host.isDestroyed) {
            abort()
            return
        }
        lastState = host.lifecycle.currentState
        host.lifecycle.addObserver(this)
        run()
    }

    open fun onResume() {}
    open fun onPause() {}

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lastState == source.lifecycle.currentState) return
        lastState = source.lifecycle.currentState
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            else -> {}
        }
    }
}
