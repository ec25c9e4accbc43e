/*
 * Sends one tracking event per warning type, at most once per interval taken from
 * config.getCreateTime(). The last report time is kept in MMKV under a key built from the type.
 * warn queues doWarnTick on the task executor. doWarnTick checks under this object's lock whether
 * the type is due, reports it and then stores the time.
 */
package app.callback2

import app.apm.ExecutorManager
import app.apm.TrackingParams
import app.monitor2.ApmCollector

import com.tencent.mmkv.MMKV

import java.util.HashMap

class WarnTickReporter(private val config: TrackingParams) {

    private var reportRunning = false

    private fun saveWarnTick(type: String, warnTick: Long) {
        buildWarnTickKey(type)?.let {
            MMKV.defaultMMKV().putLong(it, warnTick)
        }
    }

    private fun doWarnTick(type: String) {
        if (reportRunning) {
            return
        }
        synchronized(this) {
            val currentWarnTick = System.currentTimeMillis()
            if (isWarnTickDue(type, currentWarnTick)) {
                reportWarnTick(currentWarnTick, type)
                // This time is read again after reporting, so it can be slightly later than the
                // tstart that was sent.
                saveWarnTick(type, System.currentTimeMillis())
                reportRunning = false
            }
        }
    }

    /**
     * Example: interval 60000 and stored 10000. At 65000 the difference is 55000, which is within
     * the interval, so the type is not due. At 71000 it is due. A type that has no stored value is
     * always due.
     */
    private fun isWarnTickDue(type: String, currentWarnTick: Long): Boolean {
        val storeKey = buildWarnTickKey(type)
        val expireTime = config.getCreateTime()
        if (expireTime <= 0) {
            ApmCollector.logApmInfo("skip warn tick for interval unset")
            return false
        }
        var warnTickDue = true
        val lastWarnTime = MMKV.defaultMMKV().getLong(storeKey, -1)
        if (lastWarnTime > 0 && currentWarnTick - lastWarnTime <= expireTime) {
            warnTickDue = false
        }

        if (!warnTickDue) {
            ApmCollector.logApmInfo("skip warn tick for time invalid")
        }
        return warnTickDue
    }

    private fun reportWarnTick(currentWarnTick: Long, type: String) {
        val params = HashMap<String, Any>()
        // tstart and tend are the same instant, so the event marks a single moment.
        params["tstart"] = currentWarnTick
        params["tend"] = currentWarnTick
        params["type"] = type
        ApmCollector.trackEvent("tech_gd_apm_sys_params_detail", params)
        ApmCollector.logApmInfo("warn tick for $type")
    }

    /**
     * One key for each type, so each warning type keeps its own interval apart from the others.
     */
    private fun buildWarnTickKey(type: String): String {
        return "apmcollector_warntick_$type"
    }

    fun warn(type: String) {
        val taskExecutor = ExecutorManager.instance.taskExecutor
        // Exceptions are logged and are not passed back to the caller of warn.
        taskExecutor.execute {
            try {
                doWarnTick(type)
            } catch (e: Exception) {
                ApmCollector.logException(e)
            }
        }
    }

}
