/*
 * Holds camera animation tuning for driver navigation, read once from an experiment when the
 * object is first accessed. The feature is enabled only if the experiment is hit and its enable
 * param is 1. Only then, and only when HawaiiYawHandler's config reports isOpt, are the tuning
 * fields overwritten from that config; otherwise the defaults here stay. setVendor chooses which
 * per-vendor zoom, tilt, scale and width the getters return, so call it before those getters for
 * the values to match the map in use.
 */
package com.didi.map.sdk.nav.car.driver

import com.didi.common.map.MapVendor
import com.didi.common.map.util.DLog
import experiment.ExperimentManager

object AnimConfig {
    private const val TAG = "DriverAnimAllApollo"

    /**
     * Until setVendor is called with DIDI, the per-vendor getters return the fields with the other
     * suffix; for example, getTilt gives 18.5 rather than 20.0.
     */
    private var vendor = MapVendor.GOOGLE

    /**
     * Nothing in this object reassigns maxCount, so getMaxCount always returns 150.
     */
    private var maxCount = 150
    private var maxTurns = 100
    private var angle = 45
    private var zoomGoogle = 16.0F
    private var tiltGoogle = 18.5F
    private var zoomDidi = 16.0F
    private var tiltDidi = 20.0F
    private var paddingX = 8.0F
    private var paddingY = 8.0F
    private var scaleDidi = 0.25F
    private var scaleGoogle = 0.75F
    private var widthGoogle = 0.6F
    private var widthDidi = 0.7F
    private var enabled = false
    private var enabledCopy = false


    init {
        try {
            val exp = ExperimentManager.getExperiment("global_map_driver_g_navi_request_navi_info")
            if (exp != null) {
                if (exp.isHit) {
                    val params = exp.params
                    if (params != null) {
                        // A missing enable param reads as 0, which leaves the feature disabled.
                        val enable = params.getParam("enable", 0) == 1
                        enabled = enable
                        enabledCopy = enable
                        if (enabled && HawaiiYawHandler.config().isOpt) {
                            zoomGoogle = HawaiiYawHandler.config().zoomGoogle()
                            tiltGoogle = HawaiiYawHandler.config().tiltGoogle()
                            zoomDidi = HawaiiYawHandler.config().zoomDidi()
                            tiltDidi = HawaiiYawHandler.config().tiltDidi()
                            maxTurns = HawaiiYawHandler.config().maxTurns()
                            angle = HawaiiYawHandler.config().angle()
                            paddingX = HawaiiYawHandler.config().paddingX()
                            paddingY = HawaiiYawHandler.config().paddingY()
                            scaleDidi = HawaiiYawHandler.config().scaleDidi()
                            scaleGoogle = HawaiiYawHandler.config().scaleGoogle()
                            widthGoogle = HawaiiYawHandler.config().widthGoogle()
                            widthDidi = HawaiiYawHandler.config().widthDidi()
                        }
                    }
                } else {
                    DLog.d(
                        TAG,
                        "global_driver_map_light_guidance_opt_v3_android NOT allowed"
                    )
                }
            }
        } catch (e: Exception) {
            // Fields assigned before the exception was thrown keep their new values, and the rest
            // keep their defaults.
            DLog.d(TAG, "anim all apollo exception: ${e.message}")
        }
    }

    fun setVendor(vendor: MapVendor) {
        this.vendor = vendor
    }

    fun isEnabled(): Boolean = enabled

    fun getMaxTurns(): Int = maxTurns

    /**
     * Active needs both the experiment flag and a positive maxTurns, so a config value of 0 turns
     * the feature off even when it is enabled.
     */
    fun isActive(): Boolean = enabled && maxTurns > 0

    fun getAngle(): Int = angle

    fun getPaddingX(): Float = paddingX

    fun getPaddingY(): Float = paddingY

    fun getMaxCount(): Int = maxCount

    fun getZoom(): Float = when (vendor) {
        MapVendor.DIDI -> zoomDidi
        else -> zoomGoogle
    }

    fun getTilt(): Float = when (vendor) {
        MapVendor.DIDI -> tiltDidi
        else -> tiltGoogle
    }

    fun getScale(): Float = when (vendor) {
        MapVendor.DIDI -> scaleDidi
        else -> scaleGoogle
    }

    fun getWidth(): Float = when (vendor) {
        MapVendor.DIDI -> widthDidi
        else -> widthGoogle
    }

    /**
     * Icon sizes of the two mixed models, in dp: the padding defaults above.
     */
    object DriverNavDefaults {
        @JvmStatic
        fun getDMapGNavIconSize(): Float = paddingX

        @JvmStatic
        fun getGMapGNavIconSize(): Float = paddingY
    }

}
