/*
 * Holds the two shared APM thread pools behind a single instance. loopExecutor is a one-thread
 * scheduler for timed steps, and taskExecutor runs collection work. Both name their threads, and
 * when a task is rejected each pool drops it and logs which pool refused it. shutdownExecutors
 * stops both pools. Because they are final fields of the one instance, any work submitted after
 * that is rejected.
 */
package app.apm

import app.monitor2.ApmCollector
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ExecutorManager private constructor() {
    private object LoopThreadFactory : ThreadFactory {
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "apm-loopExecutor")
        }
    }

    private object TaskThreadFactory : ThreadFactory {
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "apm-taskExecutor")
        }
    }

    private class LoopRejectedPolicy : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor?) {
            super.rejectedExecution(runnable, executor)
            ApmCollector.logApmInfo("loopExecutor abort task")
        }
    }

    private class TaskRejectedPolicy : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor?) {
            super.rejectedExecution(runnable, executor)
            ApmCollector.logApmInfo("taskExecutor abort task")
        }
    }

    val loopExecutor: ScheduledExecutorService = ScheduledThreadPoolExecutor(
        1, LoopThreadFactory, LoopRejectedPolicy())

    /**
     * Because the queue is unbounded, extra tasks wait in it and the pool stays at one thread
     * instead of growing to three.
     */
    val taskExecutor: ThreadPoolExecutor = ThreadPoolExecutor(1, 3, 0L, TimeUnit.SECONDS,
            LinkedBlockingQueue(), TaskThreadFactory,
            TaskRejectedPolicy())

    fun shutdownExecutors() {
        try {
            loopExecutor.shutdownNow()
            taskExecutor.shutdownNow()
        } catch (e: Exception) {
            ApmCollector.logApmInfo("--- taskExecutor stop")
        }
    }

    companion object {

        val instance = ExecutorManager()
    }
}
