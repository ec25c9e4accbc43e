package com.didi.map.streetview

import experiment.ExperimentManager

/**
 * The street view kit's settings from the street view experiment (map_driver_streetview_toggle):
 * whether the configured key ("mc_key" = 1) is used in place of the app's manifest key, and that
 * key ("api_key"). Both are read on each call, so a changed experiment takes effect at once.
 */
object StreetViewConfig {
    private const val EXPERIMENT = "map_driver_streetview_toggle"

    fun isMcKeyEnabled(): Boolean {
        val exp = ExperimentManager.getExperiment(EXPERIMENT)
        return exp != null && exp.isAllowed && exp.params.getParam("mc_key", 0) == 1
    }

    fun apiKey(): String? {
        val exp = ExperimentManager.getExperiment(EXPERIMENT)
        if (exp == null || !exp.isAllowed) {
            return null
        }
        return exp.params.getParam("api_key", "").ifEmpty { null }
    }
}
