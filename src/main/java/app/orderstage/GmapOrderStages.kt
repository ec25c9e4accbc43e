/*
 * Reads the multi-scheme experiment once, on first access to this object, and keeps whether it is
 * enabled plus the order stages it lists. Only stages 1, 2 and 4 are accepted. For example, an
 * order_stage of "1,3,4" gives [1, 4], and an entry with spaces such as " 2" is dropped.
 */
package app.orderstage

import experiment.ExperimentManager

object GmapOrderStages {
    val filter = OrderStageFilter()
    val orderStages = mutableListOf<Int?>()
    var isEnabled = false
        private set

    init {
        val experiment = ExperimentManager.getExperiment("global_map_driver_gmap_multi_scheme_ab")
        if (experiment != null && experiment.isValid) {
            val params = experiment.params
            // Enabled only when the enable parameter is exactly 1. A missing or invalid experiment
            // leaves it false and the list empty.
            isEnabled = params?.get("enable", 0) == 1
            params?.get("order_stage", "").let {
                it?.split(",")?.forEach { stage ->
                    if (filter.isValidStage(stage)) {
                        orderStages.add(stage.toIntOrNull())
                    }
                }
            }
        }
    }

    class OrderStageFilter {

        fun isValidStage(stage: String): Boolean {
            return isKnownStage(stage)
        }

        fun isStageOrdered(stage: Int): Boolean {
            // A stage counts only when the experiment is enabled and also listed that stage.
            return isEnabled && orderStages.contains(stage)
        }

        private fun isKnownStage(stage: String): Boolean {
            return "1" == stage || "2" == stage || "4" == stage
        }
    }
}
