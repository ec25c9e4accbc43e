/*
 * Runs a one-shot timer on the main thread. start posts a finish action after delaySeconds and
 * cancel removes it. The running flag turns a repeated start or cancel into a no-op until the
 * action fires.
 */
package app.sharetrack2

import android.os.Handler
import android.os.Looper

class CountdownTimer(private val delaySeconds: Int) {
    private var running = false
    private val handler: Handler? = Handler(Looper.getMainLooper())
    private var callback: FinishCallback? = null

    private val finishAction = Runnable { dispatchFinish() }

    interface FinishCallback {
        fun onFinish()
    }

    fun start(callback: FinishCallback) {
        if (running) return
        running = true
        this.callback = callback
        handler?.removeCallbacks(finishAction)
        // Seconds become milliseconds, so 5 becomes 5000.
        handler?.postDelayed(finishAction, (delaySeconds * 1000L))
    }

    fun cancel() {
        if (!running) return
        running = false
        handler?.removeCallbacks(finishAction)
    }

    private fun dispatchFinish() {
        running = false
        callback?.onFinish()
    }
}
