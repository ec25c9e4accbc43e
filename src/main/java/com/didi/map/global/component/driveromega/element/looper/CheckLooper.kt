/*
 * Runs the scene's checkers on a timer and sends what they report as analytics events. start
 * records the first start time and launches the loop. pause cancels the job but keeps the
 * counters, and resume launches a new loop. stop cancels the job, gathers each checker's
 * never-shown tags, reports them with the time since start, and resets the state.
 */
package com.didi.map.global.component.driveromega.element.looper

import android.os.SystemClock
import com.didi.common.map.util.DLog
import com.didi.map.global.component.driveromega.element.model.SceneElementSwitchKeys
import com.didi.map.global.component.driveromega.element.model.SceneType
import session.DriverSession
import analytics.AnalyticsSender
import checker.ElementChecker
import xh.SceneChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "FunctionMaxLength", "ReturnCount")
class CheckLooper(
    private val sceneType: SceneType,
    private val scope: CoroutineScope,
    private val checkers: List<ElementChecker>,
    private val delayMs: Long,
    private val orderId: String?
) : SceneChecker {
    private var job: Job? = null
    /**
     * Counts loop rounds across pause and resume; only stop sets it back to zero.
     */
    private var loopCount = 0
    private val logTag = "MapElementsTracker"
    /**
     * -1 marks not started. start keeps an earlier value, so timing runs from the first start
     * until stop.
     */
    private var startTime = -1L

    private fun trackError(key: String?, error: String, elapsedMills: Long) {
        // A scene missing from the key map gives a null key, and an empty joined list gives an
        // empty error; either way nothing is sent.
        if (key.isNullOrEmpty() || error.isEmpty()) return
        val params = mutableMapOf<String, Any?>(
            "driver_id" to DriverSession.getInstance().getPhoneNb(),
            "error" to error
        )
        if (!orderId.isNullOrEmpty()) params["order_id"] = orderId
        if (elapsedMills >= 0) params["elapse_time"] = elapsedMills
        params["timestamp"] = System.currentTimeMillis()
        DLog.d(logTag, "doTrack|elapse_time=$elapsedMills, $key = $error")
        AnalyticsSender.trackEvent(key, params)
    }

    override fun start() {
        if (startTime <= 0) startTime = SystemClock.elapsedRealtime()
        // Starting while a loop is active does not launch a second job.
        if (job?.isActive != true) startLoop()
    }

    override fun stop() {
        DLog.d(logTag, "CheckLooper|leave $sceneType")
        job?.cancel()
        val errorList = mutableListOf<String>()
        checkers.forEach {
            val error = it.getNeverShowTags()
            if (error.isNotEmpty()) errorList.add(error)
        }
        // A stop without a prior start reports a cost of 0.
        val cost = if (startTime > 0) SystemClock.elapsedRealtime() - startTime else 0L
        trackError(SceneElementSwitchKeys.elementSwitchKeys[sceneType], errorList.joinToString(), cost)
        startTime = -1L
        loopCount = 0
    }

    override fun pause() {
        if (job?.isActive == true) {
            job?.cancel()
            DLog.d(logTag, "pause|$sceneType")
        }
    }

    override fun resume() {
        if (job?.isActive != true) {
            startLoop()
            DLog.d(logTag, "resume|$sceneType")
        }
    }

    private fun startLoop() {
        job = scope.launch {
            while (isActive) {
                // The delay comes first, so every round, including the first, runs delayMs after
                // launch. Cancelling during the wait ends the loop here.
                delay(delayMs)
                loopCount++
                DLog.d(logTag, "CheckLooper|$sceneType:$loopCount|${checkers.map { it.javaClass.simpleName }}")
                val stringBuilder = mutableListOf<String>()
                checkers.forEach {
                    try {
                        val change = it.loopCheck()
                        if (change.isNotEmpty()) stringBuilder.add(change)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        DLog.d(logTag, e.toString())
                    }
                }
                // For example, results "a" and "b" are sent as "a, b". Passing -1 leaves
                // elapse_time out of periodic events.
                trackError(SceneElementSwitchKeys.elementChangeSwitchKeys[sceneType], stringBuilder.joinToString(), -1L)
            }
        }
    }
}
