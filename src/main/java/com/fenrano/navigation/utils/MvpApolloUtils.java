/*
 * Reads five remote experiments once, in a static initializer, and exposes the resulting flags and
 * one threshold through static getters. No method in this class writes the fields after that.
 * Flags become true only when their param equals 1. A missing experiment or null params leave the
 * defaults: false for flags and 200 for the threshold.
 */
package com.fenrano.navigation.utils;

import androidx.annotation.Keep;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

@Keep
public class MvpApolloUtils {

    private static final boolean sEnlargeABv2;
    private static final boolean isVecEnlargeEnable;
    private static final boolean sIsBitmapEnlargeEnable;
    private static boolean sIsFennoLorOptEnable;
    private static boolean sYawOptEnable;
    private static boolean sYawRetryEnable;
    private static boolean sYawStartPointOpt;
    private static boolean sEnableSeparateFeature;
    private static boolean sClearYawBySelfEnable;
    private static int clearYawEDAThreshold = 200;
    private static boolean stopYawRouteReq;

    static {

        // Unlike the later blocks, this one does not check isAllowed before reading its params.
        boolean enlargeABv2 = false;
        boolean vecEnlarge = false;
        boolean bitmapEnlarge = false;
        // The three final fields are filled through locals, so each is assigned exactly once, as a
        // final static requires, whether or not params exist.
        ExperimentResult result1 = ExperimentManager.getExperiment("global_map_driver_enlarge_AB_v2");
        ConfigParams params = result1 != null ? result1.getParams() : null;
        if (params != null) {
            enlargeABv2 = params.getParam("enable", 0) == 1;
            vecEnlarge = params.getParam("vec_enable", 0) == 1;
            bitmapEnlarge = params.getParam("bitmap_enable", 0) == 1;
        }
        sEnlargeABv2 = enlargeABv2;
        isVecEnlargeEnable = vecEnlarge;
        sIsBitmapEnlargeEnable = bitmapEnlarge;


        ExperimentResult result = ExperimentManager.getExperiment("global_map_driver_feedback_toggle_ab");
        // From here on, each block reads params only when its experiment is non-null and allowed.
        if (result != null && result.isAllowed()) {
            ConfigParams trafficParams = result.getParams();
            if (trafficParams != null) {
                sIsFennoLorOptEnable = trafficParams.getParam("isTreatment_group", 0) == 1 ? true : false;
            }
        }


        // sYawOptEnable is also read by HawaiiYawApollo.isOptRetry, so this experiment gates that
        // retry flag as well.
        ExperimentResult yawApollo = ExperimentManager.getExperiment("global_map_driver_yaw_strategy_AB");
        if (yawApollo != null && yawApollo.isAllowed()) {
            ConfigParams yawParam = yawApollo.getParams();
            if (yawParam != null) {
                sYawOptEnable = yawParam.getParam("enable", 0) == 1 ? true : false;
            }
        }

        ExperimentResult separateFeatureExperiment =
                ExperimentManager.getExperiment("global_map_driver_hawaii_car_animation_opt_ab");
        if (separateFeatureExperiment != null && separateFeatureExperiment.isAllowed()) {
            ConfigParams separateFeatureConfigParams = separateFeatureExperiment.getParams();
            if (separateFeatureConfigParams != null) {
                sEnableSeparateFeature = separateFeatureConfigParams.getParam("enable", 0) == 1 ? true : false;
            }
        }

        ExperimentResult clearYawResult = ExperimentManager.getExperiment("global_map_driver_clear_yaw_by_self_ab");
        if (clearYawResult != null && clearYawResult.isAllowed()) {
            ConfigParams params2 = clearYawResult.getParams();
            if (params2 != null) {
                sClearYawBySelfEnable = params2.getParam("enable", 0) == 1;
                // eda_reduce also defaults to 200, matching the field's initial value, so the
                // threshold differs from 200 only when the param is set explicitly.
                clearYawEDAThreshold = params2.getParam("eda_reduce", 200);
                stopYawRouteReq = params2.getParam("stop_retry", 0) == 1 ? true : false;
            }
        }

    }

    public static int getClearYawEDAThreshold() {
        return clearYawEDAThreshold;
    }

    public static boolean isClearYawBySelfEnabled() {
        return sClearYawBySelfEnable;
    }

    /**
     * Both enlarge getters need the shared enable param as well as their own; for example,
     * bitmap_enable=1 with enable=0 gives false.
     */
    public static boolean isEnableBitmapEnlarge() {
        return sIsBitmapEnlargeEnable && sEnlargeABv2;
    }

    public static boolean isEnableVecEnlarge() {
        return isVecEnlargeEnable && sEnlargeABv2;
    }

    public static boolean isSeparateFeatureEnabled() {
        return sEnableSeparateFeature;
    }

    public static boolean isStopYawRouteReq() {
        return stopYawRouteReq;
    }

    public static boolean isFennoLorOptEnable() {
        return sIsFennoLorOptEnable;
    }

    public static boolean isYawOptEnable() {
        return sYawOptEnable;
    }
}
