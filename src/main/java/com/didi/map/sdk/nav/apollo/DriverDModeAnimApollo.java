/*
 * Lazily built singleton holding one flag read from the experiment
 * global_map_driver_hawaii_mode_anim_opt. The constructor reads the experiment only when
 * NavModelChecker.isDMapDNav() is true, so under any other model isOptModeAnim() stays false. The
 * flag is set once, on the first getInstance() call.
 */
package com.didi.map.sdk.nav.apollo;

import androidx.annotation.Keep;

import com.didi.common.map.util.DLog;

import map.nav.NavModelChecker;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

@Keep
public class DriverDModeAnimApollo {
    private static DriverDModeAnimApollo sInstance;
    private boolean mIsOpModeAnim = false;

    private DriverDModeAnimApollo() {
        if (NavModelChecker.isDMapDNav()) {
            DLog.d("DriverDModeAnimApollo", " just support Hawaii");
            ExperimentResult toggle = ExperimentManager.getExperiment("global_map_driver_hawaii_mode_anim_opt");
            if (toggle.isAllowed()) {
                // The flag turns on when the opt param equals 1, and a missing opt defaults to 1,
                // so an allowed experiment without it enables the flag.
                this.mIsOpModeAnim = toggle.getParams().getParam("opt", 1).intValue() == 1;
            }
        }
    }

    public static DriverDModeAnimApollo getInstance() {
        if (sInstance == null) {
            sInstance = new DriverDModeAnimApollo();
        }
        return sInstance;
    }

    public boolean isOptModeAnim() {
        return this.mIsOpModeAnim;
    }
}
