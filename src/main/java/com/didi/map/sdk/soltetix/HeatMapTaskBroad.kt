/*
 * Periodically fetches heat-map data for the current map camera and passes successful results to
 * the shared SolteTixController. Both start and run post this Runnable through HandlerUtils, and
 * each run reposts itself, so requests repeat at requestInterval until stop sets STOP and removes
 * the pending callback. The zoom and center of the last request are kept so start can skip
 * rescheduling when the camera has barely moved. A failed or rejected response clears them, so the
 * next start treats the map as moved.
 */
package com.didi.map.sdk.soltetix

import android.content.Context
import com.didi.common.map.CommonMap
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.heatpmapcommon.HeatMapBiz
import com.didi.map.sdk.homepage.heatmap.HeatMapUtils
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
import app.core.log.DriverLogger
import experiment.ExperimentManager
import kotlin.math.abs

class HeatMapTaskBroad(private val mContext: Context, private val mMap: CommonMap) : Runnable {

    companion object

    /**
     * Defaults to 5 * 60 * 1000 = 300000 ms between requests; updateRequestInterval may replace
     * it.
     */
    private var requestInterval: Long = 5 * 60 * 1000
    /**
     * Starts as RUNNING, but the first start still posts because lastCenter is null, which
     * isMapMoved reports as moved.
     */
    private var state: State? = State.RUNNING
    private var zoomLevel = 0.0
    private var center: LatLng? = null
    private var cityCode: String? = null
    private var lastZoomLevel = 0.0
    private var lastCenter: LatLng? = null

    private var triggerType = HeatMapBiz.TriggerType.BROAD_ORDER

    fun start(isForce: Boolean = false): Boolean {
        // Rescheduling is skipped only when the task is already running, the camera is near the
        // last request and isForce is false; start returns false in that case.
        if ((!isMapMoved() && state == State.RUNNING) && !isForce) {
            state = State.RUNNING
            return false
        }
        state = State.RUNNING
        // Removing first keeps at most one run queued, whether the pending one was the 100 ms kick
        // or the periodic repost.
        HandlerUtils.removeCallbacks(this)
        HandlerUtils.postDelayed(this, 100)
        DriverLogger.getInstance().debugMessageWithTag("BroadcastOrderController", "start")
        return true
    }

    fun stop() {
        state = State.STOP
        HandlerUtils.removeCallbacks(this)
        DriverLogger.getInstance().debugMessageWithTag("BroadcastOrderController", "stop")
    }

    override fun run() {
        if (state != State.RUNNING) {
            return
        }
        zoomLevel = mMap.getCameraZoom()
        center = mMap.getCameraTarget()
        // The first request sends an empty city code; bindHeatData later replaces it with the
        // session id from the response.
        if (cityCode == null) {
            cityCode = ""
        }

        if (center != null) {
            // These are recorded before the response arrives so isMapMoved compares against this
            // request; the callbacks reset them if the request fails.
            lastZoomLevel = zoomLevel
            lastCenter = center
            DriverLogger.getInstance().debugMessageWithTag("BroadcastOrderController", "start http request")
            HeatMapBiz.requestHeatMapWithOptions(
                cityCode,
                mMap.getSearchRadius(),
                zoomLevel,
                center!!,
                NightModeHelper.isNightModeActive(mContext),
                DriverHeatMapPrefs.obtain().getReqType(),
                false,
                mMap.mapVendor,
                triggerType,
                object : ResponseCallback<HeatMapData> {
                    override fun onSuccess(msgId: String?, heatMapData: HeatMapData?) {
                        // Data that arrives after stop() is dropped and, like an error, clears the
                        // last position so the next start fetches again.
                        if (heatMapData != null && heatMapData.getErrno() == 0 && state == State.RUNNING) {
                            bindHeatData(heatMapData)
                        } else {
                            lastCenter = null
                            lastZoomLevel = 0.0
                        }
                    }

                    override fun onFailure(msgId: String?, e: NBaseResponse?) {
                        lastCenter = null
                        lastZoomLevel = 0.0
                    }
                }
            )
        }
        // The repost happens even when center was null, so polling continues until stop().
        HandlerUtils.removeCallbacks(this)
        HandlerUtils.postDelayed(this, updateRequestInterval())
    }

    /**
     * Example: with the toggle enabled and request_frequency 3, the interval becomes 3*60*1000 =
     * 180000 ms. A missing or non-positive value keeps the current interval, and a value once
     * applied stays for later calls.
     */
    private fun updateRequestInterval(): Long {
       ExperimentManager.getToggle("global_driver_heatmap_request", false).also {
           if(it.isEnabled) {
               val timePattern = it.config.getInt("request_frequency", -1)
               if(timePattern>0) {
                   requestInterval = (timePattern*60*1000).toLong()
               }
           }
       }
        return requestInterval
    }

    /**
     * Takes the session id from heatData, or else from the first mixHeatData entry, and forwards
     * the response to the shared controller. needNotify is true only when lastCenter is still null
     * and the response supplies a display center, which then becomes lastCenter.
     */
    private fun bindHeatData(heatMapData: HeatMapData) {
        lastZoomLevel = zoomLevel
        lastCenter = center
        var needNotify = false
        val heatData = heatMapData.heatData
        if (heatData != null) {
            cityCode = heatData.sessionId
            HeatMapUtils.parseHeatData(heatMapData)
            val dispCenter = heatData.dispCenter
            if (lastCenter == null && dispCenter != null && dispCenter.pointLatLng != null) {
                lastCenter = dispCenter.pointLatLng
                needNotify = true
            }
        } else {
            val mixHeatData = heatMapData.mixHeatData
            if (mixHeatData != null && mixHeatData.size > 0) {
                cityCode = mixHeatData[0].sessionId
                HeatMapUtils.parseHeatData(heatMapData)
                val dispCenter = mixHeatData[0].dispCenter
                if (lastCenter == null && dispCenter != null && dispCenter.pointLatLng != null) {
                    lastCenter = dispCenter.pointLatLng
                    needNotify = true
                }
            }
        }
        DriverLogger.getInstance().debugMessageWithTag("BroadcastOrderController", "bindHeatMapData")
        // This runs even when neither heatData nor mixHeatData is present; needNotify is false in
        // that case.
        SolteTixController.getInstance().updateHeatData(heatMapData, needNotify)
    }

    // True when the camera zoomed or panned far enough since the last request
    private fun isMapMoved(): Boolean {
        if(abs(lastZoomLevel - mMap.getCameraZoom()) >= 0.5) {
            return true
        }

        return lastCenter?.let {
            // Example: a half diagonal of 800 px gives a 400 px threshold. With no previous
            // center, the map counts as moved.
            mMap.pixelDistanceFromCenter(it) >= mMap.getHalfDiagonal()/2
        } ?: true
    }

    private enum class State {
        RUNNING, STOP
    }
}
