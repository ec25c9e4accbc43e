/*
 * A lazily created singleton that reports whether touch reporting is allowed by reading a named
 * experiment toggle from ExperimentManager on each call.
 */
package app.security;

import experiment.ExperimentManager;

public class BrariNorSecurity {
    private static BrariNorSecurity instance;

    public static BrariNorSecurity getInstance() {
        if (instance == null){
            instance = new BrariNorSecurity();
        }
        return instance;
    }

    public boolean isTouchReportEnabled() {
        return ExperimentManager.getToggle("gd_android_brarinor_security_touch_report").isAllowed();
    }
}
