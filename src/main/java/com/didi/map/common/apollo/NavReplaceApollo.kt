/*
 * Decides whether the navigation replacement experiment is on. It reads one toggle from
 * ExperimentManager on first use and requires both that the toggle is allowed and that its
 * "enable" parameter equals 1.
 */
package com.didi.map.common.apollo

import com.didi.common.map.util.DLog
import experiment.ExperimentManager
import experiment.ExperimentResult

object NavReplaceApollo {

    private const val TAG = "NavReplaceApollo"
    private const val NAV_REPLACE_ID = "global_map_driver_nav_replace_v2"

    private val navReplaceToggle: ExperimentResult? by lazy {
        ExperimentManager.getToggle(NAV_REPLACE_ID)
    }

    private val isEnableNavReplaceAllow by lazy {
        navReplaceToggle?.isAllowed() ?: false
    }

    @JvmStatic
    fun isNavReplaceEnabled(): Boolean {
        return try {
            // The allowed flag is fixed after its first read, but the params are read again on
            // each call. A missing toggle or param gives false, and any exception also gives
            // false.
            val enabled = isEnableNavReplaceAllow && navReplaceToggle?.getParams()?.getParam("enable", 0) == 1
            DLog.d(TAG, "$NAV_REPLACE_ID enable:$enabled")
            enabled
        } catch (e: Exception) {
            DLog.d(TAG, "$NAV_REPLACE_ID error:$e")
            false
        }
    }
}
