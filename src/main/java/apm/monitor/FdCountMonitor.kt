/*
 * Counts this process's open file descriptors by listing /proc/self/fd on each resolve call and
 * stores the count in the attrs map under "fd". When the count is above config.type, it calls the
 * inherited triggerParentTask; the constructor hands FdInfoUploader to ThresholdMonitor as that
 * parent. In debug mode it also shows a warning and, on the shared task executor, groups
 * descriptors by link target and logs each group's count.
 */
package apm.monitor

import android.os.Process
import android.system.Os
import app.apm.ExecutorManager
import app.apm.TrackingParams
import app.callback2.ThresholdMonitor
import app.memory.WarnInfo
import app.monitor2.ApmCollector
import java.io.File

class FdCountMonitor(private val config: TrackingParams) : ThresholdMonitor(FdInfoUploader(config)) {
    private val tag = "apmFdList"

    /**
     * Always returns null, whatever the count.
     */
    override fun resolve(attrs: HashMap<String, Any>): Long? {
        val fdCount = File("/proc/self/fd").listFiles().size
        attrs["fd"] = fdCount

        // Strictly greater: with config.type at 1000, 1000 descriptors do nothing and 1001
        // trigger.
        if (fdCount > config.type) {
            triggerParentTask()

            if (ApmCollector.isDebug()) {
                // 只有debug模式才会弹出警告
                countFdTypes()
                ApmCollector.showWarning(WarnInfo("fd", "fd异常，" + fdCount))
            }
        }

        return null
    }

    private fun countFdTypes() {
        if (!ApmCollector.isEnabled()) {
            return
        }
        // The pid is read on the calling thread so every log line of one pass carries it.
        val pid = Process.myPid()
        ExecutorManager.instance.taskExecutor.execute(object: Runnable {
            override fun run() {
                try {
                    val map = HashMap<String, Int>()
                    val fileList = File("/proc/self/fd").listFiles()
                    for (file in fileList) {
                        var filePath: String
                        try {
                            filePath = Os.readlink(file.absolutePath)
                        } catch (e: Exception) {
                            continue
                        }

                        // Any other target, such as a file path, is its own key, so each distinct
                        // path is counted separately.
                        var fdType = filePath
                        // Matching on the prefix alone puts all pipes under one key and all
                        // sockets under another, whatever follows the prefix.
                        if (filePath.startsWith("pipe")) {
                            fdType = "pipe"
                        } else if (filePath.startsWith("socket")) {
                            fdType = "socket"
                        }

                        val count = map[fdType]?:0
                        map[fdType] = count + 1
                    }
                    val fdTypes = ArrayList(map.keys)
                    // Ascending by count, so the most common type is logged last.
                    fdTypes.sortWith(FdTypeComparator(map))

                    for (fdType in fdTypes) {
                        ApmCollector.debugLog(tag, pid.toString() + " | " + fdType + " : " + map[fdType])
                    }
                } catch (e: Exception) {
                    // Any other failure, such as in listing the directory, ends the whole pass
                    // here.
                    ApmCollector.logException(e)
                }
            }
        })
    }

    /**
     * Keys are only ever taken from this same map, so every lookup finds a value.
     */
    class FdTypeComparator(val map: HashMap<String, Int>): Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // Negative when o1 has fewer descriptors than o2, zero when they tie.
            return map[o1]!!.minus(map[o2]!!)
        }
    }
}
