/*
 * Reads five experiment switches once, in the static initializer that runs when the class is first
 * loaded, and caches them in static fields that the getters and public fields expose for the rest
 * of the process. Each value keeps its declared default unless its experiment is enabled, and the
 * two numeric settings also need non-null params. isAnimLocatorReportFix is the exception: it
 * looks its experiment up on every call instead of reading a cached field.
 */
package com.didi.map.sdk.sharetrack.hawaii;

import app.debug2.DebugLog;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class HawaiiConfig {

    /**
     * Stays 100 unless the experiment is enabled with params; a missing "straight_dis" key also
     * falls back to 100.
     */
    private static int driveAwayStraightDis = 100;

    public static boolean autoArriveEnabled = false;

    private static boolean yawFeedbackEnabled = false;

    public static boolean endRoundGray = false;

    /** Whether arriving at the terminal stops the car location loop (CarLocationOmegaManager). */
    public static boolean stopLoopCarOnArrive = false;

    static {
        ExperimentResult result = ExperimentManager.getExperiment("map_driver_hawaii_drive_away_straight_dis");
        if (result.isEnabled()) {
            ConfigParams params = result.getParams();
            if (null != params) {
                driveAwayStraightDis = params.get("straight_dis", 100);
                DebugLog.debug("HawaiiApolloUtils", "map_driver_hawaii_drive_away_straight_dis " + driveAwayStraightDis);
            }
        }

        ExperimentResult autoArriveResult = ExperimentManager.getExperiment("global_map_driver_hawaii_anim_location_ab");
        if (null != autoArriveResult && autoArriveResult.isEnabled()) {
            ConfigParams params = autoArriveResult.getParams();
            if (null != params) {
                // Only a param value of exactly 1 turns this on; 0, 2 or a missing key all leave
                // it false.
                autoArriveEnabled = params.get("consider_auto_arrive", 0) == 1;
                DebugLog.debug("HawaiiApolloUtils", "global_map_driver_hawaii_anim_location_ab : " + autoArriveEnabled);
            }
        }

        ExperimentResult yawFeedbackResult = ExperimentManager.getExperiment("global_map_driver_yaw_reason_feedback_toggle");
        // Just the enabled state counts here; no params are read.
        yawFeedbackEnabled = null != yawFeedbackResult && yawFeedbackResult.isEnabled();
        DebugLog.debug("HawaiiApolloUtils", "global_map_driver_yaw_reason_feedback_toggle " + yawFeedbackEnabled);

        ExperimentResult endRoundResult = ExperimentManager.getExperiment("map_global_driver_endround_gray");
        endRoundGray = endRoundResult.isEnabled();
        DebugLog.debug("HawaiiApolloUtils", "map_global_driver_endround_gray: " + endRoundGray);

        ExperimentResult stopLoopResult = ExperimentManager.getExperiment("map_driver_hawaii_stop_loop_car_on_arrive");
        stopLoopCarOnArrive = null != stopLoopResult && stopLoopResult.isEnabled();
    }


    public static int getDriveAwayStraightDis() {
        return driveAwayStraightDis;
    }

    public static boolean isEndRoundGray() {
        return endRoundGray;
    }

    /**
     * Not cached: ExperimentManager is asked each time this is called.
     */
    public static boolean isAnimLocatorReportFix() {
        return ExperimentManager.getExperiment("map_driver_global_hawaii_anim_locator_report_fix").isEnabled();
    }

    public static boolean isYawFeedbackEnabled() {
        return yawFeedbackEnabled;
    }
}
