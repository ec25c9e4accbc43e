/*
 * Reads a remote experiment once, when the single lazily created instance is first accessed, and
 * caches whether the switch is on. isOptEnabled only returns that cached value, so later
 * experiment changes are not picked up.
 */
package com.didiglobal.driver.common.devicesopt

import experiment.ExperimentManager
import experiment.ExperimentResult

class DevicesOptManager {
    private val tag = "DevicesOptManager"

    companion object {
        private val sInstance: Lazy<DevicesOptManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DevicesOptManager()
        }

        val instance: DevicesOptManager
            get() = sInstance.value
    }

    private var isEnabled = false

    init {
        val experiment: ExperimentResult = ExperimentManager.getExperiment("ibt_gd_apm_devices_opt")
        if (experiment.isAllowed()) {
            val switchValue: Int? = experiment.getParams().getParam(
                "common", 0
            )
            // Only a "common" value of exactly 1 enables it; null, any other value or a disallowed
            // experiment leaves it false.
            isEnabled = switchValue == 1
        }
    }

    fun isOptEnabled(): Boolean {
        return isEnabled
    }
}
