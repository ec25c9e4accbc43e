/*
 * Runs a repeating collection loop over threshold monitors chosen from TrackingParams. start picks
 * the monitors and runs one LoopCollectTask on the loop executor. Each LoopCollectTask fills a map
 * from every monitor, reports it and schedules a LoopTask. That LoopTask then hands the next
 * LoopCollectTask to the task executor. So the loop thread only keeps time, while later collection
 * rounds run on the task pool.
 */
package app.apm

import app.callback2.ThresholdMonitor
import apm.monitor.FdCountMonitor
import apm.monitor.JavaMemoryMonitor
import apm.monitor.MapCountMonitor
import apm.monitor.MemoryInfoCollector
import app.monitor2.ApmCollector
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * apm 状态收集集合
 */

class StatusCollectorSet() {

    private val collectors = ArrayList<ThresholdMonitor>()

    inner class LoopTask(private val config: TrackingParams) : Runnable {
        override fun run() {
            ApmCollector.logApmInfo("--- LoopTask run")
            ExecutorManager.instance.taskExecutor.submit(LoopCollectTask(config))
        }
    }

    inner class LoopCollectTask(
            private val config: TrackingParams,
    ) : Runnable {
        override fun run() {
            ApmCollector.logApmInfo("--- LoopCollectTask run")
            // Starts at config.orderId and shrinks to the smallest positive delay any monitor
            // returns. With orderId 20000 and a monitor returning 5000, the next round runs after
            // 5000 ms. Null, zero or negative returns are ignored.
            var delay = config.orderId
            val map = HashMap<String, Any>()
            collectors.forEach {
                it.resolve(map)?.let { next ->
                    if (next > 0) {
                        delay = min(delay, next)
                    }
                }
            }
            if (config.isEnabled) {
                ApmCollector.trackEvent("tech_gd_apm_sys_params", map)
            }
            ExecutorManager.instance.loopExecutor.schedule(
                    LoopTask(config),
                delay, TimeUnit.MILLISECONDS)
            ApmCollector.logStatus(map)
        }
    }

    fun start(config: TrackingParams) {
        ApmCollector.logApmInfo("------ ApmStatusCollectorSet start")
        val collectors = this.collectors
        if (config.isEnabled) {
            collectors.add(FdCountMonitor(config))
            collectors.add(MemoryInfoCollector(config))
            collectors.add(JavaMemoryMonitor(config))
        }
        if (config.isVisible) {
            collectors.add(MapCountMonitor(config))
        }
        // With neither flag set, no monitor is added and the loop never starts.
        if (!collectors.isEmpty()) {
            ExecutorManager.instance.loopExecutor.submit(LoopCollectTask(config))
        }
    }
}
