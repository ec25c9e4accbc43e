/*
 * Runs APM startup through one shared instance. start stores the context and settings, then on the
 * task executor builds tracking parameters, schedules a StatusCollectorSet on the loop executor
 * and schedules Patrons initialization. Status collection and Patrons sit in separate try blocks,
 * so a failure in one does not stop the other from starting. stop shuts down both shared executors
 * and clears the stored context and configs. start calls stop first when a config is already set.
 * The getters expose the stored state, the main-thread handler and the trace id.
 */
package app.apm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.android.patronus.Patrons
import app.memory.ApmSettings
import app.monitor2.ApmCollector
import java.util.UUID
import java.util.concurrent.TimeUnit
import experiment.ExperimentManager
import kotlin.math.max

/**
 *
 * `APM 收集管理器`
 *
 */

class ApmCollectorManager {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private val INSTANCE = ApmCollectorManager()
        fun getInstance(): ApmCollectorManager = INSTANCE
    }

    private var context: Context? = null
    private var config: ApmSettings? = null
    private var statusConfig: TrackingParams? = null
    private var traceId = ""
    private var startTime: Long = 0L
    private var handler: Handler? = null
    private var collectorSet: StatusCollectorSet? = null

    fun start(context: Context, config: ApmSettings) {
        // A non-null config means an earlier start is still active, so it is torn down before its
        // state is replaced.
        if (this.config != null) {
            stop()
        }
        this.context = context
        this.config = config
        startTime = System.currentTimeMillis()
        // Read on the caller thread, before the work moves to the task executor.
        val useLocalConfig = config.useLocalConfig()
        ExecutorManager.instance.taskExecutor.submit(Runnable {
            try {
                startStatusCollect(useLocalConfig)
            } catch (e: Exception) {
                ApmCollector.logApmInfo("ApmCollectorManager - async start : $e")
            }
            try {
                startPatrons()
            } catch (e: Exception) {
                ApmCollector.logApmInfo("ApmCollectorManager - patrons start : $e")
            }
        })
    }

    fun stop() {
        ExecutorManager.instance.shutdownExecutors()
        config = null
        statusConfig = null
        context = null
    }

    private fun startStatusCollect(useLocalConfig: Boolean) {
        // Bound to the main looper even though this runs on a task executor thread.
        handler = Handler(Looper.getMainLooper())
        // A random UUID with its dashes stripped, which gives 32 hex characters, or an empty
        // string if generation throws.
        traceId = try {
            UUID.randomUUID().toString().replace("-", "")
        } catch (e: Exception) {
            ""
        }
        statusConfig = buildStatusConfig(useLocalConfig).also { statusCfg ->
            Runnable {
                collectorSet = StatusCollectorSet()
                collectorSet?.start(statusCfg)
            }.also {
                // The collector set is created and started only after statusCfg.duration
                // milliseconds. A negative duration is clamped to 0, so the set starts at once.
                ExecutorManager.instance.loopExecutor.schedule(
                    it, max(0L, statusCfg.duration), TimeUnit.MILLISECONDS)
            }
        }
    }

    // 使用本地配置时采用内置参数，否则读取开关下发的参数
    private fun buildStatusConfig(useLocalConfig: Boolean): TrackingParams {
        val exp = ExperimentManager.getExperiment("gd_apm_system_status_collect")
        val expParams = exp.params
        val enable = expParams.getInt("enable", 0) == 1
        val mapLoop = expParams.getInt("mapLoop", 0) == 1
        val maxMc = expParams.getInt("maxMc", -1)
        val rMcGap = expParams.getInt("rMcGap", -1)
        return if (!useLocalConfig) {
            val loop = expParams.getInt("loop", 40000).toLong()
            val fd = expParams.getInt("fd", 900)
            val tds = expParams.getInt("tds", 600)
            val map = expParams.getInt("map", 40000)
            // Converts minutes to milliseconds: an upload value of 60 gives 60*60*1000 =
            // 3,600,000. Zero or a negative value becomes -1, and warn below follows the same
            // rule.
            val ut = expParams.getInt("upload", -1).let {
                if (it > 0) (it * 60 * 1000).toLong() else -1L
            }
            val warn = expParams.getInt("warn", -1).let {
                if (it > 0) (it * 60 * 1000).toLong() else -1L
            }
            val rssP = expParams.getDouble("rssP", -1.0)
            val memP = expParams.getDouble("memP", -1.0)
            val javap = expParams.getDouble("javap", -1.0)
            val delay = expParams.getInt("startDelay", 20000).toLong()
            val maxVmSize = expParams.getInt("maxVmSize", -1)
            TrackingParams(loop, fd, map, tds, ut, warn, rssP, memP, javap,
                    enable, mapLoop, maxMc, rMcGap, delay, maxVmSize)
        } else {
            TrackingParams(20000L, 900, 40000,
                    500,
                    3600000L, 300000L,
                    0.25, 0.25,
                    0.8,
                    true, true, 50000, 180000, 0L,
                    2600)
        }
    }

    private fun startPatrons() {
        // Returns early when stop cleared the context before this async step ran.
        val ctx = context ?: return
        val exp = ExperimentManager.getExperiment("gd_apm_patrons_config")
        // Patrons is configured only when the experiment is enabled and its enable param equals 1.
        if (!exp.isEnabled) return
        val params = exp.params
        if (params.getInt("enable", 0) != 1) return
        val period = params.getInt("loop", 60)
        val shrink = params.getDouble("threshold", 0.7)
        val low = params.getDouble("min", 0.7)
        val step = params.getInt("step", 125)
        val config = Patrons.PatronsConfig().apply {
            periodOfCheck = period
            periodOfShrink = shrink.toFloat()
            // Takes the max heap in MiB, times 2, times min. A 512 MiB heap with min 0.7 gives
            // 512*2*0.7 = 716.8, which is truncated to 716.
            lowerLimit =
                ((Runtime.getRuntime().maxMemory() / (1024 * 1024)) * 2 * low).toInt()
            shrinkStep = step
        }
        // The delay is in seconds, so the default 300 defers initialization by five minutes.
        val delay = params.getInt("delay", 300).toLong()
        ExecutorManager.instance.loopExecutor.schedule(
            PatronsInitTask(ctx, config), delay, TimeUnit.SECONDS)
    }

    private class PatronsInitTask(
        private val context: Context,
        private val config: Patrons.PatronsConfig,
    ) : Runnable {
        override fun run() {
            // The event is tracked only when Patrons.init returns 0.
            if (Patrons.init(context, config) == 0) {
                ApmCollector.trackEvent(
                    "tech_gd_apm_sys_params_detail", hashMapOf<String, Any>("type" to "initPatrons"))
            }
        }
    }

    fun getContext(): Context? = context
    fun getConfig(): ApmSettings? = config
    /**
     * Returns the same stored context as getContext.
     */
    fun getApplicationContext(): Context? = context
    fun getHandler(): Handler? = handler
    fun getTraceId(): String = traceId
    fun getStartTime(): Long = startTime
}
