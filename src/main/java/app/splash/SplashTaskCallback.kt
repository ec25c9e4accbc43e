/*
 * Defines the result callback for splash tasks and a runner that chains them. Each runner either
 * ends the chain through the listener or starts the task at its index. It hands that task a runner
 * for the next index, so tasks run one after another as each reports. The "requested" flag is ORed
 * along the chain.
 */
package app.splash

import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask

interface SplashTaskCallback {
    /**
     * 处理完成后的结果
     *
     * @param resultCode the result code
     * @param hasTask    whether the task was executed
     */
    fun onResult(resultCode: Int, hasTask: Boolean)

    class SplashTaskRunner(
        private val mTasks: List<AbSplashTask>,
        private val index: Int,
        private val previousTaskState: Boolean,
        private val listener: SplashTaskQueue.TaskCompletionListener?,
    ) : SplashTaskCallback {
        // A code of zero or below stops the chain and passes that code on. A positive code moves
        // on. With two tasks both returning 1, the runner at index 2 reaches the size check and
        // reports 0.
        override fun onResult(resultCode: Int, anyTaskRequested: Boolean) {
            if (resultCode < 0) {
                listener?.onComplete(resultCode, anyTaskRequested or previousTaskState)
                return
            }
            if (resultCode == 0) {
                listener?.onComplete(resultCode, anyTaskRequested or previousTaskState)
                return
            }
            if (index >= mTasks.size) {
                listener?.onComplete(0, previousTaskState or anyTaskRequested)
                return
            }
            val nextRunner = SplashTaskRunner(mTasks, index + 1, anyTaskRequested or previousTaskState, listener)
            mTasks[index].start(nextRunner)
        }

        fun start() {
            // A synthetic positive result starts the task at this runner's index; the flag passed
            // is this runner's own previousTaskState.
            onResult(1, previousTaskState)
        }
    }
}
