package com.didiglobal.driver.core.support.util.hook;

import experiment.ExperimentManager;

/**
 * Reads the on/off value of a toggle.
 */
final class PassPointConverter {

    private PassPointConverter() {
    }

    static boolean getToggleValue(String name, boolean defaultValue) {
        return ExperimentManager.getToggle(name, defaultValue).isAllowed();
    }
}
