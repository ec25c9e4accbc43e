/*
 * Collects device traits (model, 32- or 64-bit ABI, total RAM in MB) and the uptime since the
 * manager's start time, and adds them to event maps passed to the configured tracking callback.
 * The device traits are cached lazily. The config is fetched from ApmCollectorManager on every
 * call. Error logging, status logging and warning toasts run only when the config's visible flag
 * is set, while logInfo always logs.
 */
package app.monitor2

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.widget.Toast
import app.apm.ApmCollectorManager
import app.memory.WarnInfo

object ApmCollector {

    private var deviceModel: String? = null

    private fun getModel(): String {
        if (deviceModel == null) {
            deviceModel = Build.MODEL
        }
        return deviceModel ?: ""
    }

    private var cpuAbi: String? = null

    /**
     * Caches "64" when any 64-bit ABI is listed, else "32" when a 32-bit one is; if neither list
     * has entries nothing is cached, so each call rechecks and returns "unknown".
     */
    private fun getProcessor(): String {
        if (cpuAbi == null) {
            if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
                cpuAbi = "64"
            } else if (Build.SUPPORTED_32_BIT_ABIS.isNotEmpty()) {
                cpuAbi = "32"
            }
        }
        return cpuAbi ?: "unknown"
    }

    fun isEnabled() = ApmCollectorManager.getInstance().getConfig()?.isEnabled() ?: false

    fun isDebug() = ApmCollectorManager.getInstance().getConfig()?.isVisible() ?: false

    fun logStatus(paramMap: HashMap<String, Any>) {
        if (!isDebug()) return
        val info = StringBuilder()
        info.append("${Process.myPid()} | ")
        for (key in paramMap.keys) {
            info.append("${key}:${paramMap[key]} ")
        }
        debugLog("apmStatusLoop", info.toString())
    }

    fun is32Bit() = "32" == getProcessor()

    fun debugLog(tag: String, info: String) {
        if (!isDebug()) return
    }

    fun logException(e: Exception) {
        logError("ApmCollector", e)
    }

    fun logApmInfo(info: String) {
        logInfo("ApmCollector", info)
    }

    fun logInfo(tag: String, info: String) {
        Log.i(tag, info)
    }

    fun logError(tag: String, e: Exception) {
        if (!isDebug()) return
        Log.e(tag, "error", e)
    }

    fun showWarning(warnInfo: WarnInfo) {
        if (!isDebug()) return
        // With no handler, the warning is dropped silently.
        val hand = ApmCollectorManager.getInstance().getHandler()
        hand?.post(WarnToast(warnInfo))
    }

    private var totalMemory: Long? = null

    /**
     * Converts bytes to MB by integer division by 1048576, so 3221225472 bytes gives 3072. If the
     * context or the service is missing, nothing is cached and 0 is returned, so later calls
     * retry.
     */
    fun getTotalMemoryMb(): Long {
        if (totalMemory == null) {
            val app = ApmCollectorManager.getInstance().getContext()
            if (app != null) {
                val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (activityManager != null) {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    totalMemory = memoryInfo.totalMem.div(1048576) //bytes to mb
                }
            }

        }
        return totalMemory ?: 0L
    }

    // debug 模式下的资源告警弹窗
    private class WarnToast(private val warnInfo: WarnInfo) : Runnable {

        override fun run() {
            val builder = StringBuilder("***For Debug 资源警告***")
                    .append("\n")
                    .append("如果频繁触发,反馈给司机端testuser")
                    .append("\n")
                .append("type："+warnInfo.warnType)
                .append("\n").append("msg:"+warnInfo.message)
            val app = ApmCollectorManager.getInstance().getApplicationContext()
            if(app !=null) {
                Toast.makeText(app, builder.toString(), Toast.LENGTH_LONG).show()
            }

        }
    }

    private fun getUptimeMinutes(): Float {
        val currentTime = System.currentTimeMillis()
        val startTime = ApmCollectorManager.getInstance().getStartTime()
       // Float division keeps fractions, so 90000 ms elapsed gives 1.5 minutes.
       return (currentTime.minus(startTime)).div(1000f).div(60)//min
    }

    fun trackEvent(event: String, map: HashMap<String, Any>) {
        // Without a config or callback the event is dropped; otherwise the caller's map is
        // modified in place with the keys below before being passed on.
        val tracking = ApmCollectorManager.getInstance().getConfig()?.getCallback() ?: return
        map["ptag"] = ApmCollectorManager.getInstance().getTraceId()
        map["ptime"] = getUptimeMinutes()
        map["bg"] = if (tracking.isReady()) 1 else 0
        // status is added only when the callback reports one, and debug only in debug mode, so
        // both keys may be absent.
        tracking.getStatus()?.let {
            map["status"] = it.toInt()
        }
        if(isDebug()){
            map["debug"] = 1
        }

        map["model"] = getModel()
        map["processor"] = getProcessor()
        map["ram"] = getTotalMemoryMb()
        tracking.trackEvent(event, map)
    }
}
