/*
 * Reports whether a lazily fetched experiment is hit, treating a missing experiment as off.
 */
package com.didi.map.sdk.navtracker

import experiment.ExperimentManager

object ApolloUtil {
    private val toggle by lazy {
        ExperimentManager.getExperiment("global_map_nav_usage_ora_toggle")
    }

    fun isEnabled() : Boolean {
        return toggle?.isHit ?: false
    }
}
