/*
 * Lazily built singleton holding one flag read from the experiment
 * global_map_driver_google_mode_anim_opt. The constructor reads the experiment only when
 * isGMapGNav() or isDMapGNav() holds, so under any other model isOptModeAnim() stays false. The
 * flag is set once, on the first getInstance() call.
 */
package com.didi.map.sdk.nav.apollo;

import androidx.annotation.Keep;

import com.didi.common.map.util.DLog;

import map.nav.NavModelChecker;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

@Keep
public class DriverGModeAnimApollo {
    private static DriverGModeAnimApollo sInstance;
    private boolean mIsOptGoogle = false;

    private DriverGModeAnimApollo() {
        if (NavModelChecker.isGMapGNav() || NavModelChecker.isDMapGNav()) {
            DLog.d("DriverGModeOptAnim", "just support Google and HalfHawaii");
            ExperimentResult toggle = ExperimentManager.getExperiment("global_map_driver_google_mode_anim_opt");
            if (toggle.isAllowed()) {
                // The opt param defaults to 1, so an allowed experiment that does not set it turns
                // the flag on.
                this.mIsOptGoogle = toggle.getParams().getParam("opt", 1).intValue() == 1;
            }
        }
    }

    public static DriverGModeAnimApollo getInstance() {
        if (sInstance == null) {
            sInstance = new DriverGModeAnimApollo();
        }
        return sInstance;
    }

    public boolean isOptModeAnim() {
        return this.mIsOptGoogle;
    }
}
