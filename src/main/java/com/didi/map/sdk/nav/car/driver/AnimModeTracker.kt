/*
 * Buffers timestamped camera level samples taken during turns and reports them as one analytics
 * event with driver, order and stage identifiers. Recording and reporting both do nothing unless
 * AnimConfig is enabled. A report sends the buffer as a JSON list, logs the params and then clears
 * the buffer, so each sample is sent once.
 */
package com.didi.map.sdk.nav.car.driver

import com.didi.common.map.util.DLog
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.google.gson.Gson
import session.DriverSession
import java.util.HashMap

/**
 * 相机动画模式打点
 */
object AnimModeTracker {

    private var turnEvents = ArrayList<LevelSample>()

    private val gson = Gson()

    fun recordTurnEvent(level: Double) {
        if (!AnimConfig.isEnabled()){
            return
        }

        turnEvents.add(LevelSample().apply {
            setTimestamp(System.currentTimeMillis())
            setCurrentLevel(level.toFloat())
        })
    }

    fun reportTurnEvents() {
        if (!AnimConfig.isEnabled()){
            return
        }

        // An empty buffer sends no event.
        if(turnEvents.size <= 0) return

        val params = HashMap<String, Any>().apply {
            put("driver_id", DriverSession.getInstance().getDriverId())
            put("order_id", DriverSession.getInstance().getOrderId())
            put("order_stage", DriverSession.getInstance().getOrderStage())
            put("system", "android")
            put("list", gson.toJson(turnEvents))
        }

        OmegaSDKAdapter.trackEvent("map_driver_g_navi_auto_change_turn_mode_sw", params)

        val sw = StringBuilder()
        for (take in params) {
            sw.append("$take ")
        }
        DLog.d("AnimModeTracker", "map_driver_g_navi_auto_change_turn_mode_sw: $sw")

        // The buffer is cleared only here, so it grows until reportTurnEvents is called while the
        // feature is enabled.
        turnEvents.clear()
    }
}
