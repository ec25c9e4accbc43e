/*
 * Counts the lines of /proc/self/maps and stores the count in the attrs map under "mapcount". If
 * the monitor is enabled and the count is above config.retryCount, it calls triggerParentTask,
 * whose parent is MapCountUploader. If config.isVisible is set, it posts the count to the
 * manager's handler so the callback's bubble can be updated. In debug mode, a high count also
 * copies the maps file to external storage and shows a warning. resolve returns
 * thresholdFor(count), which gets smaller as the count grows.
 */
package apm.monitor

import android.os.Environment
import app.apm.ApmCollectorManager
import app.apm.ExecutorManager
import app.apm.TrackingHost
import app.apm.TrackingParams
import app.callback2.ThresholdMonitor
import app.memory.WarnInfo
import app.monitor2.ApmCollector
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.LineNumberReader

class MapCountMonitor(private val config: TrackingParams) : ThresholdMonitor(MapCountUploader(config)) {

    override fun resolve(attrs: HashMap<String, Any>): Long? {
        val mapFile = File("/proc/self/maps")
        val mapReader = LineNumberReader(FileReader(mapFile))
        // Skipping to the end makes the reader count every line terminator it passes, so
        // lineNumber equals the number of lines read.
        mapReader.skip(Long.MAX_VALUE)
        val mapCount = mapReader.lineNumber
        mapReader.close()

        attrs["mapcount"] = mapCount

        // 记录上报
        if (config.isEnabled && mapCount > config.retryCount) {
            triggerParentTask()
        }
        // 悬浮窗信息展示
        if (config.isVisible) {
            // Runs only when both the config and its callback exist; that callback is passed as
            // both host and bubble.
            ApmCollectorManager.getInstance().getConfig()?.callback?.let {
                ApmCollectorManager.getInstance().getHandler()?.post(
                    MapsReportTask(it, this, it, mapCount)
                )
            }
        }

        // debug打印和警告
        if (ApmCollector.isDebug() && mapCount > config.retryCount) {
            // 只有debug模式才会弹出警告
            copyMapsFile()

            ApmCollector.showWarning(WarnInfo("mapcount", "mapcount异常，" + mapCount))
        }

        return thresholdFor(mapCount)
    }

    private fun copyMapsFile() {
        if (!ApmCollector.isEnabled()) {
            return
        }
        // CopyMapsTask is a stateless singleton, so the same instance is reused for every copy.
        ExecutorManager.instance.taskExecutor.execute(CopyMapsTask)
    }

    private object CopyMapsTask : Runnable {
        override fun run() {
            try {
                val context = ApmCollectorManager.getInstance().getContext()?:return
                // Uses the Downloads folder under the app's external files directory; if that
                // folder is null, the thrown exception is caught and logged below.
                val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!;
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
                BufferedReader(FileReader(File("/proc/self/maps"))).use { reader ->
                BufferedWriter(FileWriter(File(externalFilesDir, "maps_copy.txt"))).use { writer ->
                while (true) {
                    val line = reader.readLine() ?: break
                    // Lines containing "fileForMmap" are left out of the copy.
                    if (!line.contains("fileForMmap")) {
                        writer.write(line)
                        writer.write("\n")
                    }
                }
                writer.flush()
                // Streams are closed by use, on success or on an exception.
                }
                }
            } catch (e: Exception) {
                ApmCollector.logException(e)
            }
        }
    }

    private class MapsReportTask(val host: TrackingHost, private val monitor: MapCountMonitor, val bubble: TrackingHost, val lineNumber: Int) : Runnable {
        override fun run() {
            // Sends host readiness, the map count, config.height and config.maxCount to the bubble
            // on the handler's thread.
            bubble.updateBubble(host.isReady(), lineNumber, monitor.config.height, monitor.config.maxCount)
        }
    }

    companion object {
        /**
         * Checks run from the highest bound down, so the first match wins: 50000 gives 60000,
         * 58000 gives 30000, and 29999 gives null. Debug mode always gives 20000.
         */
        fun thresholdFor(count: Int): Long? {
            // mapcount 越大，返回的值越小
            if (ApmCollector.isDebug()) {
                return 20000L
            }
            if (count >= 58000)
                return 30000L

            if (count >= 48000)
                return 60000L

            if (count >= 30000)
                return 120000L

            return null;
        }
    }
}
