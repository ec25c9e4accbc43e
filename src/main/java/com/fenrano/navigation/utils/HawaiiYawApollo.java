/*
 * Singleton, created when the class loads, that reads the yaw experiment once and keeps three
 * flags for the life of the process. Each flag is true only when the experiment exists, is
 * allowed, has params, and the matching param equals 1; every other case leaves it false.
 */
package com.fenrano.navigation.utils;

import androidx.annotation.Keep;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

@Keep
public class HawaiiYawApollo {

    private static final HawaiiYawApollo sInstance = new HawaiiYawApollo();

    private boolean mYawRetryEnable = false;
    private boolean mYawStartPointOpt = false;
    private boolean mYawPassPointOpt = false;


    private HawaiiYawApollo() {
        init();
    }

    private void init() {
        ExperimentResult yawApollo = ExperimentManager.getExperiment("global_map_driver_hawaii_yaw_group");
        HWLogWrapper.logDebug("HawaiiYawApollo", " yawApollo = " + yawApollo);
        if (yawApollo != null && yawApollo.isAllowed()) {
            ConfigParams params = yawApollo.getParams();
            if (params != null) {
                mYawRetryEnable = params.getParam("retryEnable", 0) == 1 ? true : false;
                mYawStartPointOpt = params.getParam("startPointEnable", 0) == 1 ? true : false;
                mYawPassPointOpt = params.getParam("passPointYawEnable", 0) == 1 ? true : false;
            }
        }
    }

    public static HawaiiYawApollo getInstance() {
        return sInstance;
    }

    public boolean isOptPassPointYaw() {
        return mYawPassPointOpt;
    }

    public boolean isOptRetry() {
        // Retry also needs the yaw-strategy flag from MvpApolloUtils, so both experiments must
        // enable it.
        return mYawRetryEnable && MvpApolloUtils.isYawOptEnable();
    }

    public boolean isOptStartPoint() {
        return mYawStartPointOpt;
    }
}
