/*
 * Keeps the map's heat-map data current by sending requests through HeatMapBiz from a
 * handler-driven loop. start checks whether the camera has zoomed by at least half a level or
 * moved at least a quarter of the screen diagonal since the last request, and if so posts run
 * after 100 ms. run sends one request for the current camera with the trigger that caused it, then
 * reschedules itself through periodicRunnable after the refresh interval. While a request is
 * outstanding, run waits, and stop halts the loop. A failed or rejected answer clears the last
 * camera so that the next check refreshes.
 */
package com.didi.map.sdk.homepage.heatmap

import android.content.Context
import app.core.log.DriverLogger
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.heatpmapcommon.HeatMapBiz
import com.didi.map.sdk.heatpmapcommon.HeatMapBiz.TriggerType
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingManager
import com.didi.map.sdk.homepage.model.HeatMapData
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs
import com.didi.map.sdk.homepage.util.getCameraTarget
import com.didi.map.sdk.homepage.util.getCameraZoom
import com.didi.map.sdk.homepage.util.getHalfDiagonal
import com.didi.map.sdk.homepage.util.getSearchRadius
import com.didi.map.sdk.homepage.util.pixelDistanceFromCenter
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import experiment.ExperimentManager
import java.util.concurrent.atomic.AtomicBoolean

class HeatMapTask(private val context: Context, private val map: CommonMap) : Runnable {
    private enum class State {
        RUNNING,
        STOP
    }

    /**
     * Camera of the last request; shouldRefresh compares the live camera with these, and a null
     * lastCenter makes it return true.
     */
    private var lastCenter: LatLng? = null
    private var lastZoom: Double = 0.0
    /**
     * Camera snapshot taken by run just before sending.
     */
    private var currentCenter: LatLng? = null
    private var currentZoom: Double = 0.0
    private var lastRequestId: String? = null
    private var state: State = State.RUNNING
    /**
     * Marks the next request as periodic, then runs the same body as a direct run call.
     */
    private var periodicRunnable: Runnable = object : Runnable {
        override fun run() {
            pendingTrigger = TriggerType.PERIOD
            this@HeatMapTask.run()
        }
    }

    /**
     * While a request is pending, run sends no other request: it tries again 100 ms later, so the
     * refresh asked for goes out once the pending one has answered.
     */
    private var requestInFlight: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts at five minutes (300,000 ms); updateRefreshInterval may replace it, and the new value
     * stays until replaced again.
     */
    private var refreshIntervalMs: Long = 300_000L
    /**
     * Reason for the next request, set by start, shouldRefresh or periodicRunnable and cleared
     * when consumeTriggerType reads it.
     */
    private var pendingTrigger: TriggerType? = null

    companion object {
        private const val HALF_DIAGONAL_RATIO = 2 // 屏幕对角线一半除以交通加料一半
        private const val ZOOM_THRESHOLD = 0.5//地图缩放阈值
        private const val TASK_TAG = "HeatMapTask"
        private const val HEAT_SESSION = "global_driver_heatmap_request"
        private const val HEAT_REQUEST_TIME = "request_frequency"

    }

    /**
     * Copies the camera sent in run into the last fields, then takes the session id from heatData,
     * or else from the first mixHeatData entry. If lastCenter is still null, the server's display
     * centre becomes lastCenter and needFindCenter is passed as true to HomePageController.
     */
    private fun bindHeatMapData(data: HeatMapData) {
        var needFindCenter = false
        lastZoom = currentZoom
        lastCenter = currentCenter

        if (data.heatData != null) {
            lastRequestId = data.heatData?.sessionId
            HeatMapUtils.parseHeatData(data)
            val dispCenter = data.heatData?.dispCenter
            if (lastCenter == null && dispCenter != null && dispCenter.pointLatLng != null) {
                lastCenter = dispCenter.pointLatLng
                needFindCenter = true
            }
        } else if (data.mixHeatData != null && data.mixHeatData.size > 0) {
            lastRequestId = data.mixHeatData[0]?.sessionId
            HeatMapUtils.parseHeatData(data)
            val dispCenter = data.mixHeatData[0].dispCenter
            if (lastCenter == null && dispCenter != null && dispCenter.pointLatLng != null) {
                lastCenter = dispCenter.pointLatLng
                needFindCenter = true
            }
        }
        DriverLogger.getInstance().debugMessageWithTag(TASK_TAG, "bindHeatMapData")
        HomePageController.getInstance(context, map).onHeatMapUpdated(data, needFindCenter)
    }

    /**
     * Cancels both the direct run and the periodic runnable, so after any following post only one
     * of them is pending.
     */
    private fun removeCallbacks() {
        HandlerUtils.removeCallbacks(this)
        HandlerUtils.removeCallbacks(periodicRunnable)
    }

    /**
     * Example: an experiment hit with request_frequency 3 gives 3 * 60 * 1000 = 180,000 ms. A
     * miss, or a value of 0 or below, keeps the previous interval.
     */
    private fun updateRefreshInterval(): Long {
        val experiment = ExperimentManager.getExperiment(HEAT_SESSION, false)
        var dynamicMinutes = -1
        if (experiment.isHit) {
            dynamicMinutes = experiment.params.getValue(HEAT_REQUEST_TIME, -1)
        }
        if (dynamicMinutes > 0) {
            refreshIntervalMs = (dynamicMinutes * 60 * 1000).toLong()
        }
        return refreshIntervalMs
    }

    /**
     * Called once per request: returns the pending trigger and clears it, or OTHER when none was
     * set.
     */
    private fun consumeTriggerType(): TriggerType {
        val trigger = pendingTrigger
        if (trigger == null) {
            return TriggerType.OTHER
        }
        pendingTrigger = null
        return trigger
    }

    /**
     * Only a stopped task is restarted; a running one keeps its schedule.
     */
    fun resume() {
        if (state == State.STOP) {
            start()
        }
    }

    /**
     * Zoom is checked first: lastZoom 15.0 with camera zoom 15.6 gives 0.6 ≥ 0.5, so MAP_ZOOM.
     * With no last centre it returns true without setting a trigger, so the request goes out as
     * OTHER.
     */
    private fun shouldRefresh(): Boolean {
        if (Math.abs(lastZoom - map.getCameraZoom()) >= ZOOM_THRESHOLD) {
            pendingTrigger = TriggerType.MAP_ZOOM
            return true
        }

        val lastCenterLatLng = lastCenter ?: return true

        if (map.pixelDistanceFromCenter(lastCenterLatLng) >= (map.getHalfDiagonal() / HALF_DIAGONAL_RATIO)) {
            pendingTrigger = TriggerType.MAP_MOVE
            return true
        }

        return false
    }

    /**
     * A switch always reschedules. Otherwise a running task whose camera has not changed enough
     * returns false and keeps its schedule, while a stopped task restarts even without a change.
     * It returns true whenever run was posted.
     */
    fun start(fromSwitch: Boolean = false): Boolean {
        if (fromSwitch) {
            pendingTrigger = TriggerType.SWITCH
        }
        if (!fromSwitch && !shouldRefresh() && state == State.RUNNING) {
            state = State.RUNNING // 循环的时候 直接改变状态
            return false
        }

        state = State.RUNNING
        // Cancelling first keeps a single pending run even when start is called repeatedly.
        removeCallbacks()
        HandlerUtils.postDelayed(this, 100) // 不需要立即发起一次请求，间隔100发起网络请求
        DriverLogger.getInstance().debugMessageWithTag(TASK_TAG, "start")
        return true
    }

    /**
     * After stop, run returns at once and onSuccess drops its data until start or resume is
     * called.
     */
    fun stop() {
        state = State.STOP
        removeCallbacks()
        DriverLogger.getInstance().debugMessageWithTag(TASK_TAG, "stop")
    }

    override fun run() {
        if (state != State.RUNNING) {
            return
        }
        if (requestInFlight.get()) {
            // The periodic runnable is cancelled too, so the interval only starts counting again
            // once this request is actually sent.
            removeCallbacks()
            HandlerUtils.postDelayed(this, 100)
            return
        }

        currentZoom = map.getCameraZoom()
        currentCenter = map.getCameraTarget()
        // A null id is sent as an empty string.
        if (lastRequestId.isNullOrEmpty()) {
            lastRequestId = ""
        }

        // Without a camera target no request is sent, but the periodic post below still happens,
        // so the loop continues.
        currentCenter?.let {
            // Recording the camera before the answer arrives stops shouldRefresh from asking for
            // the same view while the request is pending.
            lastZoom = currentZoom
            lastCenter = currentCenter

            requestInFlight.set(true)
            DriverLogger.getInstance().debugMessageWithTag(TASK_TAG, "start http request")
            HeatMapBiz.requestHeatMapWithOptions(
                lastRequestId,
                map.getSearchRadius(),
                currentZoom,
                currentCenter!!,
                NightModeHelper.isNightModeActive(context),
                DriverHeatMapPrefs.obtain().getReqType(),
                DriverSchedulingManager.instance.isScheduling,
                map.mapVendor,
                consumeTriggerType(),
                object :
                    ResponseCallback<HeatMapData> {
                    // Clearing lastCenter makes the next shouldRefresh return true, so the same
                    // area is requested again.
                    override fun onFailure(reqTag: String?, response: NBaseResponse?) {
                        requestInFlight.set(false)
                        lastCenter = null
                        lastZoom = 0.0
                    }

                    override fun onSuccess(reqTag: String?, data: HeatMapData?) {
                        requestInFlight.set(false)
                        // A null answer, a nonzero errno or an answer arriving after stop is
                        // handled like a failure.
                        if (data == null || data.errno != 0 || state != State.RUNNING) {
                            lastCenter = null
                            lastZoom = 0.0
                            return
                        }
                        bindHeatMapData(data)
                    }
                }
            )
        }
        // Whenever run gets this far, the next periodic refresh is scheduled one interval from
        // now, replacing any earlier one.
        removeCallbacks()
        HandlerUtils.postDelayed(periodicRunnable, updateRefreshInterval())
    }
}
