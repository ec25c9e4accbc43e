package app.driverconfig

import experiment.ExperimentManager

/**
 * 汇聚各个抄单/打车/出车同学的toggle配置
 */
class ToggleConfig private constructor() {

    /**
     * Every getter queries ExperimentManager on each read, so a flag change applies on the next
     * access with no caching here.
     */
    val isNachoDowngradeEnabled: Boolean
        get() {
            // A null toggle counts as disabled.
            val e = ExperimentManager.getToggle("gd_nacho_refactor_1_downgrade", false)
            return e != null && e.isEnabled()
        }

    val isNachoRefactorEnabled: Boolean
        get() {
            val e = ExperimentManager.getToggle("gd_nacho_refactor_1", false)
            return e != null && e.isEnabled()
        }


    val isFlutterFragmentCommitNow: Boolean
        get() {
            val e = ExperimentManager.getToggle("gd_serving_flutter_fragment_commit_now", false)
            return e != null && e.isEnabled()
        }

    val isBrariNorResetEnabled: Boolean
        get() {
            val e = ExperimentManager.getToggle("gd_trip_picker_reset_timestamp", false)
            return e != null && e.isEnabled()
        }

    /**
     * Reads the same toggle as isNachoRefactorEnabled, so the parameter is only honoured while
     * that flag is on; otherwise 0.
     */
    val detectorConfig: Int
        get() {
            val e = ExperimentManager.getToggle("gd_nacho_refactor_1", false)
            return if (e != null && e.isEnabled()) e.getExperiment().getIntParam("detector_config", 0) else 0
        }

    val detectorDelay: Int
        get() {
            val e = ExperimentManager.getToggle("gd_nacho_refactor_1", false)
            return if (e != null && e.isEnabled()) e.getExperiment().getIntParam("detector_delay", 0) else 0
        }

    /**
     * Disabled gives 60, but enabled with the parameter absent gives 0, so the two fallbacks
     * differ.
     */
    val becomeActiveFetchInterval: Int
        get() {
            val e = ExperimentManager.getToggle(offlineBundleKey, false)
            return if (e.isEnabled()) e.getExperiment().getIntParam("becomeactive_fetchdata_timeinterval", 0) else 60
        }

    /**
     * Uses the packer version itself as the parameter name, so each version can get its own
     * interval; -1 when the toggle is off or the key is absent.
     */
    fun getTrackGatherInterval(packerVersion: String?): Int {
        val e = ExperimentManager.getToggle("global_driver_track_gather_interval_mode", false)
        return if (e.isEnabled()) {
            // Relies on getParam returning non-null for an Int default; a null here throws.
            e.getExperiment().getParam(packerVersion, -1)!!
        } else {
            -1
        }
    }

    /**
     * Looks only at the experiment parameter using_native being exactly 1, not at isEnabled; any
     * missing step yields false.
     */
    val isUsingNativeDriverOrder: Boolean
        get() {
            val e = ExperimentManager.queryToggle("global_driver_dPullOrderV2")
            if (e != null) {
                val c = e.getExperiment()
                if (c != null) {
                    val v = c.getParam("using_native", 0)
                    if (v != null && v == 1) {
                        return true
                    }
                }
            }
            return false
        }

    val isSerialOrderFilterInEndActivity: Boolean
        get() {
            val e = ExperimentManager.queryToggle("global_driver_serial_order_filter_in_end_activity")
            return e.isEnabled()
        }

    val isOfflineBundleV2Enabled: Boolean
        get() {
            val e = ExperimentManager.getToggle(offlineBundleKey, false)
            return e.isEnabled()
        }

    /**
     * True only when the offline bundle toggle is on and need_report equals 1.
     */
    val isNeedReport: Boolean
        get() {
            val e = ExperimentManager.getToggle(offlineBundleKey, false)
            return e.isEnabled() && e.getExperiment().getIntParam("need_report", 0) == 1
        }
    val isHybridPerformanceReportEnabled: Boolean
        get() {
            val e = ExperimentManager.getToggle(performanceReportKey, false)
            return e.isEnabled()
        }

    val isIncomePageNew: Boolean
        get() {
            val e = ExperimentManager.getToggle("income_page_new", false)
            return e.isEnabled()
        }

    /**
     * The holder object defers creating the instance until first use, and class initialisation
     * makes that creation happen once.
     */
    private object InstanceHolder {
        val instance = ToggleConfig()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ToggleConfig = InstanceHolder.instance

        /**
         * Public so other code can look up this toggle name.
         */
        val broadCardConfigKey = "global_driver_broad_card_custom"
        private val performanceReportKey = "hybrid_webview_report_performance"
        private val offlineBundleKey = "hybrid_webview_offlinebundle_v2"
    }
}
