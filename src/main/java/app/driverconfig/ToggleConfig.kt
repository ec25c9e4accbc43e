/*
 * Reads feature switches and numeric parameters from ExperimentManager and serves them through one
 * shared instance from getInstance. Each property is a getter without a backing field, so every
 * read queries the toggle store again instead of using a cached value. Numeric values come from a
 * toggle's experiment params and fall back to a fixed default when that toggle is off.
 */
package app.driverconfig

import experiment.ExperimentManager

/**
 * 汇聚各个抄单/打车/出车同学的toggle配置
 */
class ToggleConfig private constructor() {

    val isNachoDowngradeEnabled: Boolean
        get() {
            // A null toggle counts as off, so a key absent from the store yields false.
            val toggle = ExperimentManager.getToggle("gd_nacho_refactor_1_downgrade", false)
            return toggle != null && toggle.isEnabled()
        }

    val isNachoRefactorEnabled: Boolean
        get() {
            val toggle = ExperimentManager.getToggle("gd_nacho_refactor_1", false)
            return toggle != null && toggle.isEnabled()
        }


    val isFlutterFragmentCommitNow: Boolean
        get() {
            val toggle = ExperimentManager.getToggle("gd_serving_flutter_fragment_commit_now", false)
            return toggle != null && toggle.isEnabled()
        }

    val isBrariNorResetEnabled: Boolean
        get() {
            val toggle = ExperimentManager.getToggle("gd_trip_picker_reset_timestamp", false)
            return toggle != null && toggle.isEnabled()
        }

    val detectorConfig: Int
        get() {
            // Reads from the same toggle as isNachoRefactorEnabled; if that toggle is off or the
            // param is absent, the result is 0.
            val toggle = ExperimentManager.getToggle("gd_nacho_refactor_1", false)
            return if (toggle != null && toggle.isEnabled()) toggle.getExperiment().getIntParam("detector_config", 0) else 0
        }

    val detectorDelay: Int
        get() {
            val toggle = ExperimentManager.getToggle("gd_nacho_refactor_1", false)
            return if (toggle != null && toggle.isEnabled()) toggle.getExperiment().getIntParam("detector_delay", 0) else 0
        }

    val becomeActiveFetchInterval: Int
        get() {
            val toggle = ExperimentManager.getToggle(offlineBundleKey, false)
            // The two fallbacks differ: a disabled toggle gives 60, but an enabled toggle with no
            // becomeactive_fetchdata_timeinterval param gives 0.
            return if (toggle.isEnabled()) toggle.getExperiment().getIntParam("becomeactive_fetchdata_timeinterval", 0) else 60
        }

    fun getTrackGatherInterval(packerVersion: String?): Int {
        val toggle = ExperimentManager.getToggle("global_driver_track_gather_interval_mode", false)
        return if (toggle.isEnabled()) {
            // The param name is packerVersion itself, with a default of -1, so a missing entry
            // matches the disabled result.
            toggle.getExperiment().getParam(packerVersion, -1)!!
        } else {
            -1
        }
    }

    val isUsingNativeDriverOrder: Boolean
        get() {
            // This flag never checks isEnabled; it is true only when the experiment's using_native
            // param equals 1, and a missing toggle, a missing experiment or any other value gives
            // false.
            val toggle = ExperimentManager.queryToggle("global_driver_dPullOrderV2")
            if (toggle != null) {
                val experiment = toggle.getExperiment()
                if (experiment != null) {
                    val usingNative = experiment.getParam("using_native", 0)
                    if (usingNative != null && usingNative == 1) {
                        return true
                    }
                }
            }
            return false
        }

    val isSerialOrderFilterInEndActivity: Boolean
        get() {
            val toggle = ExperimentManager.queryToggle("global_driver_serial_order_filter_in_end_activity")
            return toggle.isEnabled()
        }

    val isOfflineBundleV2Enabled: Boolean
        get() {
            val toggle = ExperimentManager.getToggle(offlineBundleKey, false)
            return toggle.isEnabled()
        }

    val isNeedReport: Boolean
        get() {
            val toggle = ExperimentManager.getToggle(offlineBundleKey, false)
            // Both must hold: the offline bundle toggle is on and need_report is exactly 1.
            return toggle.isEnabled() && toggle.getExperiment().getIntParam("need_report", 0) == 1
        }
    val isHybridPerformanceReportEnabled: Boolean
        get() {
            val toggle = ExperimentManager.getToggle(performanceReportKey, false)
            return toggle.isEnabled()
        }

    val isIncomePageNew: Boolean
        get() {
            val toggle = ExperimentManager.getToggle("income_page_new", false)
            return toggle.isEnabled()
        }

    private object InstanceHolder {
        /**
         * Created on the first access of InstanceHolder from getInstance, by JVM class
         * initialization, which runs only once even with concurrent callers.
         */
        val instance = ToggleConfig()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ToggleConfig = InstanceHolder.instance

        val broadCardConfigKey = "global_driver_broad_card_custom"
        private val performanceReportKey = "hybrid_webview_report_performance"
        /**
         * becomeActiveFetchInterval, isOfflineBundleV2Enabled and isNeedReport all read this key,
         * so they switch together.
         */
        private val offlineBundleKey = "hybrid_webview_offlinebundle_v2"
    }
}
