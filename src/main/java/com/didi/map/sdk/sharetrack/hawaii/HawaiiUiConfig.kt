package com.didi.map.sdk.sharetrack.hawaii

import experiment.ExperimentManager

/**
 * The Hawaii navigation's display switches, read from the experiment
 * global_map_driver_hawaii_new_limit_speed on each call: the new speed-limit badge is on when the
 * experiment is, and its newest look when its param "style" is 1.
 */
object HawaiiUiConfig {

    private const val NEW_LIMIT = "global_map_driver_hawaii_new_limit_speed"

    @JvmStatic
    fun isNewLimitEnabled(): Boolean = ExperimentManager.getExperiment(NEW_LIMIT)?.isEnabled() == true

    @JvmStatic
    fun isNewLimitNew(): Boolean {
        val result = ExperimentManager.getExperiment(NEW_LIMIT) ?: return false
        return result.isEnabled() && result.getParams()?.getParam("style", 0) == 1
    }
}
