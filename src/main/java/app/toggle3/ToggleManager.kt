/*
 * Reads on/off state and typed parameters from ExperimentManager by toggle name, and falls back to
 * false or the caller's default.
 */
package app.toggle3

import experiment.ExperimentManager

class ToggleManager {

    companion object ToggleImpl {

        @JvmStatic
        fun isEnabled(toggle: String): Boolean {
            val experiment = ExperimentManager.getExperiment(toggle)
            // A toggle with no experiment counts as disabled.
            return experiment?.isEnabled ?: false
        }

        @JvmStatic
        fun <T : Any> getParam2(toggle: String, key: String, def: T): T {
            val experiment = ExperimentManager.getExperiment(toggle)
            // The default is returned both when the experiment is missing and when it is disabled.
            // As a result, a disabled experiment's params never reach callers.
            return if (experiment != null && experiment.isEnabled) {
                experiment.params.getParam(key, def)
            } else {
                def
            }
        }

    }
}
