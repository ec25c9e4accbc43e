/*
 * Dumps the process memory-mapping table (/proc/self/maps) line by line to the "apm"/"mapcount"
 * logger as a periodic upload task, with start and end marker lines around it. When the upload
 * finishes it records the tech_gd_apm_sys_params_detail event with the start and end timestamps it
 * was given and the type "mapcount". The storage key tells this task apart from the vmsize
 * uploader, which has the same structure.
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
class MapCountUploader(config: TrackingParams) : PeriodicUploadTask(config) {
    private val tag = "MapCountUploader"

    private val logger = LoggerFactory.getLogger("apm", "mapcount")

    @Throws(IOException::class)
    override fun upload() {
        // Each mapping line is logged exactly as read, with no parsing or filtering, so log volume
        // grows with the number of mapped regions.
        val mapsReader = BufferedReader(FileReader(File("/proc/self/maps")))
        var line = mapsReader.readLine()
        while (line != null) {
            logger.info(line)
            line = mapsReader.readLine()
        }
        mapsReader.close()
    }

    override fun onUploadFinished(tStart: Long, tEnd: Long) {
        // tstart and tend are passed through unchanged; type tells this report apart from
        // VmSizeUploader's, which sends the same event name.
        val params = HashMap<String, Any>().apply {
            put("tstart", tStart)
            put("tend", tEnd)
            put("type", "mapcount")
        }
        logger.info("------mapcount end")
        with(ApmCollector) {
            logApmInfo("tickFinishUpload")
            trackEvent("tech_gd_apm_sys_params_detail", params)
            if (isDebug()) {
                debugLog(tag, "------mapcount end")
            }
        }
    }

    override fun onUploadStart() {
        logger.info("------mapcount start")
        ApmCollector.run {
            if (isDebug()) {
                debugLog(tag, "------mapcount start")
            }
        }
    }

    /**
     * Returns a key unique to this uploader; VmSizeUploader returns a different one.
     */
    override fun getStorageKey(): String {
        return "apmcollector_mapcount_uploader"
    }

}
