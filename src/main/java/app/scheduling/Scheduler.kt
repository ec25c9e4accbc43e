/*
 * Runs delayed actions one at a time on a single shared scheduler thread, wrapping each action in
 * ActionRunnable.
 */
package app.scheduling

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object Scheduler {

    private val executor = Executors.newSingleThreadScheduledExecutor(SchedulerThreadFactory())

    fun <T> schedule(action: DelayedAction<T>?, time: Long, timeUnit: TimeUnit) {
        executor.schedule(ActionRunnable(action), time, timeUnit)
    }
}
