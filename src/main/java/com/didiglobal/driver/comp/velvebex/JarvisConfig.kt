package com.didiglobal.driver.comp.velvebex

import experiment.ExperimentManager

/**
 * The safety center's switches, read from the experiment toggles each time they are asked for:
 * whether the safety bubbles are shown, and whether the safety center page is on. Both are off
 * when the toggle is missing. Also the share of a recorded trip's distance still to go at which the
 * destination prompt plays, from the recording experiment (0, never, without it). The emergency
 * page locates the driver again every intervalMs (a minute, the unit of its "last located" text).
 */
object JarvisConfig {

    @JvmStatic
    fun isBubblesEnabled(): Boolean =
        ExperimentManager.getToggle("global_driver_safety_bubbles_toggle", false)?.allow() == true

    @JvmStatic
    fun isCenterToggleOn(): Boolean =
        ExperimentManager.getToggle("global_driver_jarvis_center_toggle", false)?.allow() == true

    @JvmStatic
    fun getAutoRecordRatio(): Float =
        ExperimentManager.getToggle("global_driver_audio_recording_toggle_v2", false)
            ?.experiment?.getParam("auto_record_ratio", 0f) ?: 0f

    @JvmStatic
    val intervalMs: Long = 60_000L
}
