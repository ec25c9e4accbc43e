/*
 * Writes the link target of each open descriptor to the "apm"/"fdcount" logger, between start and
 * end marker lines. When an upload finishes, it also tracks an event with the start and end times
 * and type "fd". The base PeriodicUploadTask decides when these callbacks run.
 */
package apm.monitor

import android.system.Os
import android.text.TextUtils
import app.apm.TrackingParams
import app.callback2.PeriodicUploadTask
import app.monitor2.ApmCollector
import com.didi.sdk.logging.LoggerFactory
import java.io.File

class FdInfoUploader(config: TrackingParams) : PeriodicUploadTask(config) {
    private val tag = "FdInfoUploader"
    private val logger = LoggerFactory.getLogger("apm", "fdcount")

    override fun onUploadStart() {
        logger.info("------fdcount start")
    }

    override fun onUploadFinished(startTime: Long, endTime: Long) {
        val attrs = HashMap<String, Any>()
        attrs["tstart"] = startTime
        attrs["tend"] = endTime
        attrs["type"] = "fd"
        ApmCollector.trackEvent("tech_gd_apm_sys_params_detail", attrs)

        logger.info("------fdcount end")
    }

    override fun upload() {
        try {
            val fileList = File("/proc/self/fd").listFiles()
            for (file in fileList) {
                // A failing readlink skips only that descriptor; later descriptors are still logged.
                val filePath = try { Os.readlink(file.absolutePath) } catch (e: Exception) { null }
                // Null targets from a failed readlink and empty targets are not logged.
                if (!TextUtils.isEmpty(filePath)) {
                    logger.info(filePath)
                }
            }
        } catch (e: Exception) {
            // An exception while listing the directory stops the loop, and nothing is logged for
            // the descriptors after it.
            ApmCollector.logException(e)
        }
    }

    override fun getStorageKey(): String {
        // The template always gives "apmcollector_fd_uploader".
        return "apmcollector_${"fd"}_uploader"
    }
}
