/*
 * Holds a process-wide logcat-filter flag set by init(). It is always on for debuggable apps;
 * otherwise it comes from an experiment toggle that defaults to off. Before init runs, the flag
 * reads false.
 */
package com.didiglobal.driver.core.support.util.hook;

import android.content.Context;

import experiment.ExperimentManager;

class LogcatFilter {
    private static boolean logcatFilterEnabled;

    static void init(Context context) {
        if (EventParamsFactory.isDebuggable(context)) {
            logcatFilterEnabled = true;
            return;
        }
        logcatFilterEnabled = ExperimentManager
                .getToggle("global_driver_app_logcat_filter", false)
                .isEnabled();
    }

    public static boolean isLogcatFilterEnabled() {
        return logcatFilterEnabled;
    }
}
