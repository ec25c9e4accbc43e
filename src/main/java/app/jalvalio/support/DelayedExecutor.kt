/*
 * Runs a ResultTask after a delay on one shared single-thread scheduler, wrapped in
 * DelayedCallback so its result reaches the main thread; tasks therefore run one at a time, in
 * order of when they fall due.
 */
package app.jalvalio.support

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Delayed execution scheduler built on a scheduled executor.
 */
object DelayedExecutor {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(SchedulerThreadFactory())

    fun <T> schedule(
        callback: ResultTask<T>?,
        delay: Long,
        unit: TimeUnit = TimeUnit.MILLISECONDS
    ) {
        executor.schedule(DelayedCallback(callback), delay, unit)
    }
}
