/*
 * Reads the Java heap in whole MB and stores the maximum, free and total sizes under mjm, mjf and
 * mjt. When used/max is above config.distance, it calls warnOverThreshold("jmem"). resolve always
 * returns null.
 */
package apm.monitor

import app.apm.TrackingParams
import app.callback2.ThresholdMonitor
import app.callback2.WarnTickReporter
import app.memory.WarnInfo
import app.monitor2.ApmCollector

class JavaMemoryMonitor(private val config: TrackingParams) : ThresholdMonitor(WarnTickReporter(config)) {
    // 单位：MB，默认的最大堆内存是逻辑上限，非物理
    private val maxMemory: Long = Runtime.getRuntime().maxMemory() / (1024 * 1024)

    override fun resolve(reports: HashMap<String, Any>): Long? {
        val rt = Runtime.getRuntime()
        val max = maxMemory
        val total = rt.totalMemory() / (1024 * 1024)
        val free = rt.freeMemory() / (1024 * 1024)
        // Integer MB values: with total 200 and free 50, used is 150, and against max 512 the rate
        // is about 0.29.
        val used = total - free

        reports["mjm"] = maxMemory
        reports["mjf"] = free
        reports["mjt"] = total

        val threshold = this.config.distance
        // A threshold of zero or less skips the check, and a positive max keeps the division from
        // being by zero.
        if (threshold > 0 && max > 0) {
            val rate = used.toFloat() / max
            if (rate > threshold) {
                warnOverThreshold("jmem")

                if (ApmCollector.isDebug()) {
                    // 只有debug模式才会弹出警告
                    ApmCollector.showWarning(WarnInfo("jmem", "java内存异常，" + rate + "%"))
                }
            }
        }

        return null
    }
}
