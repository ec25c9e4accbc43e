/*
 * Periodic upload task that logs the full /proc/self/maps file and then /proc/self/smaps to the
 * "apm"/"vmsize" logger, with a marker line between them and start and end markers around the
 * whole dump. MemoryInfoCollector schedules it when a 32-bit process's VmSize exceeds the
 * configured limit. On finish it records the same tech_gd_apm_sys_params_detail event as
 * MapCountUploader, tagged with the type "vmsize".
 */
package apm.monitor

import app.apm.TrackingParams
import app.callback2.PeriodicUploadTask
import app.monitor2.ApmCollector
import com.didi.sdk.logging.LoggerFactory
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

/**
 * <p>Description: 本类用于排查native整体内存</p>
 *
 */
class VmSizeUploader(config: TrackingParams) : PeriodicUploadTask(config) {
    private val tag = "VmSizeUploader"

    private val logger = LoggerFactory.getLogger("apm", "vmsize")

    @Throws(IOException::class)
    override fun upload() {
        // Maps are written first and smaps after the marker line; smaps adds several detail lines
        // per mapping, so this dump is much larger than the mapcount one.
        val mapsReader = BufferedReader(FileReader(File("/proc/self/maps")))
        var line = mapsReader.readLine()
        while (line != null) {
            logger.info(line)
            line = mapsReader.readLine()
        }
        mapsReader.close()
        logger.info("////// vmsize maps end , begin smaps")
        val smapsReader = BufferedReader(FileReader(File("/proc/self/smaps")))
        var smapsLine = smapsReader.readLine()
        while (smapsLine != null) {
            logger.info(smapsLine)
            smapsLine = smapsReader.readLine()
        }
        smapsReader.close()
    }

    override fun onUploadFinished(tStart: Long, tEnd: Long) {
        // Same event name as MapCountUploader; only the type value tells the two reports apart.
        val params = HashMap<String, Any>().apply {
            put("tstart", tStart)
            put("tend", tEnd)
            put("type", "vmsize")
        }
        logger.info("------vmsize end")
        with(ApmCollector) {
            logApmInfo("tickFinishUpload")
            trackEvent("tech_gd_apm_sys_params_detail", params)
            if (isDebug()) {
                debugLog(tag, "------vmsize end")
            }
        }
    }

    override fun onUploadStart() {
        logger.info("------vmsize start")
        ApmCollector.run {
            if (isDebug()) {
                debugLog(tag, "------vmsize start")
            }
        }
    }

    /**
     * Differs from MapCountUploader's key, so the two tasks are stored under separate names.
     */
    override fun getStorageKey(): String {
        return "apmcollector_vmsize_uploader"
    }

}
