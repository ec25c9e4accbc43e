/*
 * Collects splash tasks in order and runs them through a chain of SplashTaskRunner objects,
 * reporting the final code and the ORed task flag to one listener.
 */
package app.splash

import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import java.util.LinkedList

class SplashTaskQueue {
    private val tasks: MutableList<AbSplashTask> = LinkedList()

    /**
     * Returns this, so calls can be chained.
     */
    fun addTask(task: AbSplashTask): SplashTaskQueue {
        tasks.add(task)
        return this
    }

    fun runAll(completionListener: TaskCompletionListener?) {
        // An empty queue reports code 0 with the flag true at once, without building a runner.
        if (tasks.isEmpty()) {
            completionListener?.onComplete(0, true)
            return
        }
        val firstTaskCallback = SplashTaskCallback.SplashTaskRunner(tasks, 0, false, completionListener)
        firstTaskCallback.start()
    }

    interface TaskCompletionListener {
        /**
         * 处理完成后的结果
         *
         * @param resultCode the result code
         * @param hasNewTask  whether there was an active task
         */
        fun onComplete(resultCode: Int, hasNewTask: Boolean)
    }
}
