/*
 * Gathers a memory and thread snapshot into the caller's extraData map on each resolve call. First
 * it reads the Debug.MemoryInfo summary stats, and then the Vm* and Threads fields of
 * /proc/self/status, converting kB values to MB. It raises threshold warnings in three cases: the
 * summary total as a ratio of the device's total memory exceeds config.speed, VmRSS as that ratio
 * exceeds config.ratio, or the thread count exceeds config.level. On a 32-bit process whose VmSize
 * exceeds config.priority it submits a VmSizeUploader to the shared task executor, which dumps the
 * maps and smaps files.
 */
package apm.monitor

import android.os.Debug
import app.apm.ExecutorManager
import app.apm.TrackingParams
import app.callback2.ThresholdMonitor
import app.callback2.WarnTickReporter
import app.memory.matchValue
import app.memory.threadsPattern
import app.memory.vmDataPattern
import app.memory.vmHwmPattern
import app.memory.vmPeakPattern
import app.memory.vmRssPattern
import app.memory.vmSizePattern
import app.memory.WarnInfo
import app.monitor2.ApmCollector
import java.io.File

class MemoryInfoCollector(private val config: TrackingParams) : ThresholdMonitor(WarnTickReporter(config)) {

    /**
     * Captured once at construction and used as the divisor for both memory ratios; if it is zero
     * or negative, both ratio checks are skipped.
     */
    private var baselineMemory = ApmCollector.getTotalMemoryMb()

    /**
     * Always returns null; the collected values reach the caller only through extraData, which is
     * filled from MemoryInfo first and then from the status file.
     */
    override fun resolve(extraData: HashMap<String, Any>): Long? {
        collectMemoryInfo(extraData)
        collectProcStatus(extraData)
        return null
    }

    @Suppress("DEPRECATION")
    private fun collectMemoryInfo(extraData: HashMap<String, Any>) {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)

        // getMemoryStat reports kB as a string; readMemoryMb turns it into whole MB, so "245760"
        // becomes 240.
        val memJ = readMemoryMb(memoryInfo, "summary.java-heap")
        val memN = readMemoryMb(memoryInfo, "summary.native-heap")
        val memCode = readMemoryMb(memoryInfo, "summary.code")
        val memStack = readMemoryMb(memoryInfo, "summary.stack")
        val memG = readMemoryMb(memoryInfo, "summary.graphics")
        val memP = readMemoryMb(memoryInfo, "summary.private-other")
        val memSys = readMemoryMb(memoryInfo, "summary.system")
        val total = memJ + memN + memCode + memStack + memG + memP + memSys

        extraData["mj"] = memJ
        extraData["mn"] = memN
        extraData["mg"] = memG
        extraData["mpo"] = memP
        extraData["msys"] = memSys
        extraData["mt"] = total

        // 内存异常
        val memoryThreshold = config.speed
        // Example: total 600 MB with baseline 4000 MB gives 0.15, which warns with config.speed
        // 0.1 but not with 0.2; a speed of zero or less turns the check off.
        if (baselineMemory > 0 && memoryThreshold > 0 &&
            total / baselineMemory.toFloat() > memoryThreshold) {
            warnOverThreshold("tmem")
        }
        val apmCollector = ApmCollector
        if (apmCollector.isDebug()) {
            apmCollector.debugLog("testmem", "j:$memJ n:$memN code:$memCode stack:$memStack memG:$memG memP:$memP memSys:$memSys total:$total${"\n"}")
        }
    }

    /**
     * Integer division truncates, so 1500 kB gives 1 MB; a missing or non-numeric stat counts as
     * 0.
     */
    private fun readMemoryMb(mi: Debug.MemoryInfo, key: kotlin.String): Int {
        return (mi.getMemoryStat(key)?.toIntOrNull() ?: 0) / 1024
    }

    private fun collectProcStatus(extraData: HashMap<String, Any>) {
        // useLines closes the file once the sequence is consumed; the else-if chain on line
        // prefixes means each line fills at most one field, and status values in kB are divided by
        // 1024 to get MB.
        File("/proc/self/status").useLines { lines ->
            lines.forEach { line ->
                if (line.startsWith("VmPeak")) {
                    extraData["vmpeak"] =
                        vmPeakPattern.matchValue(line) / 1024
                }
                else if (line.startsWith("VmSize")) {
                    val vmSize = vmSizePattern.matchValue(line)/1024
                    extraData["vmsize"] = vmSize
                    // 虚拟内存异常
                    val apmCollector = ApmCollector
                    // Checked only for 32-bit processes, and a priority of zero or less disables
                    // it; each resolve call that sees VmSize over the limit submits a new
                    // VmSizeUploader.
                    if (apmCollector.is32Bit() && config.priority > 0 && vmSize > config.priority) {
                        ExecutorManager.instance.taskExecutor.submit(object : Runnable{
                            override fun run() {
                                VmSizeUploader(config).scheduleUpload()
                            }
                        })
                        if (apmCollector.isDebug()) {
                            apmCollector.showWarning(WarnInfo("vmsize", "虚拟内存异常，${vmSize}M"))
                        }
                    }
                }
                else if (line.startsWith("VmData")) {
                    extraData["vmdata"] =
                        vmDataPattern.matchValue(line) / 1024
                }
                else if (line.startsWith("VmHWM")) {
                    extraData["vmhwm"] =
                        vmHwmPattern.matchValue(line) / 1024
                }
                else if (line.startsWith("VmRSS")) {
                    val vmrss = vmRssPattern.matchValue(line)/1024
                    extraData["vmrss"] = vmrss
                    // Example: VmRSS 1200 MB with baseline 3000 MB gives 0.4, which warns when
                    // config.ratio is 0.3.
                    if (baselineMemory > 0 && config.ratio > 0 &&
                        vmrss/baselineMemory.toFloat() > config.ratio) {
                        warnOverThreshold("vmrss")
                    }
                }
                else if (line.startsWith("Threads")) {
                    // The thread count is used raw, not divided; unlike the other checks there is
                    // no positive guard on config.level, so a level of 0 warns whenever any thread
                    // is reported.
                    val threads = threadsPattern.matchValue(line)
                    extraData["td"] = threads
                    // 线程异常
                    if (threads > config.level) {
                        warnOverThreshold("td")
                        val apmCollector = ApmCollector
                        if (apmCollector.isDebug()) {
                            apmCollector.showWarning(WarnInfo("td", "线程数异常，${threads}"))
                        }
                    }
                }
            }
        }

    }

}
