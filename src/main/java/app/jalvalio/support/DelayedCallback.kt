package app.jalvalio.support

import android.os.Handler
import android.os.Looper

/**
 * Delegate that runs a ResultTask on the scheduler thread and delivers the result on the main thread.
 */
class DelayedCallback<T>(
    private val callback: ResultTask<T>?
) : Runnable {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var result: T? = null

    override fun run() {
        // compute runs on the scheduler thread; only onResult is posted to the main looper.
        result = callback?.compute()
        mainHandler.post(Runnable { deliverResult(this) })
    }

    /**
     * Reads the result stored by run, which happens before the post.
     */
    private fun deliverResult(self: DelayedCallback<T>) {
        self.callback?.onResult(self.result)
    }
}
