/*
 * Static feature switches for driver map features, read from A/B experiments once in a static
 * initializer when the class is first used and then served by getters. An experiment's values
 * apply only when its result exists, is allowed and has params; otherwise the defaults set here
 * stay. The road status bar switch can also be turned off at runtime through setGlobalEnabled. Two
 * getters read live from RouteManager instead of cached values.
 */
package app.mapdriver;

import app.support.AppLog;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.config6.RouteManager;

public class ApolloToggle {

    private static boolean hawaiiRoadStatusBarFlag;
    /**
     * The only value changed after class load; it starts true and gates only the road status bar.
     */
    private static boolean globalEnabled = true;
    private static boolean trafficBarEnabled;
    private static boolean speedometerEnabled;
    private static int upgradeDuration;
    private static int minorThreshold;
    private static int majorThreshold;
    private static boolean arrivalListenerEnabled;
    private static boolean tripProgressBarEnabled;

    static {
        // Experiments are read once per class load, so the values stay fixed for the life of the
        // loaded class.
        ExperimentResult result =
                ExperimentManager.getResult("map_driver_hawaii_road_status_bar_final_AB");
        if (result != null && result.isAllowed()) {
            ConfigParams params = result.getParams();
            if (params != null) {

                // Only an enable value of exactly 1 turns the flag on; a missing param defaults to
                // 0.
                hawaiiRoadStatusBarFlag = params.getParam("enable", 0) == 1;
                AppLog.logMapSetting("map_driver_hawaii_road_status_bar_final_AB enabled");
            } else {
                AppLog.logMapSetting("map_driver_hawaii_road_status_bar_final_AB exp null");
            }
        } else {
            AppLog.logMapSetting("map_driver_hawaii_road_status_bar_final_AB not allow");
        }

        // These defaults stay in place when an experiment is absent, not allowed or has no params.
        trafficBarEnabled = false;
        speedometerEnabled = false;
        upgradeDuration = 5;
        minorThreshold = 5;
        majorThreshold = 10;

        ExperimentResult trafficBarResult =
                ExperimentManager.getResult("map_driver_google_trafficbar_AB");
        if (trafficBarResult != null && trafficBarResult.isAllowed()) {
            ConfigParams params = trafficBarResult.getParams();
            if (params != null) {
                trafficBarEnabled = params.getParam("enable", 0) == 1;
            }
        }

        ExperimentResult speedometerResult =
                ExperimentManager.getResult("map_driver_google_nav_speedometer_AB");
        if (speedometerResult != null && speedometerResult.isAllowed()) {
            ConfigParams params = speedometerResult.getParams();
            if (params != null) {
                // All four speedometer values come from the same params, and a missing key falls
                // back to the default given here. So enable 1 with no other keys gives minor 5,
                // major 10 and duration 5.
                speedometerEnabled = params.getParam("enable", 0) == 1;
                minorThreshold = params.getParam("minor_threshold", 5);
                majorThreshold = params.getParam("major_threshold", 10);
                upgradeDuration = params.getParam("upgrade_duration", 5);
            }
        }

        ExperimentResult tripProgressBarResult =
                ExperimentManager.getResult("map_driver_google_nav_trip_progress_bar_AB");
        if (tripProgressBarResult != null && tripProgressBarResult.isAllowed()) {
            ConfigParams params = tripProgressBarResult.getParams();
            if (params != null) {
                tripProgressBarEnabled = params.getParam("enable", 0) == 1;
            }
        }

        ExperimentResult arrivalListenerResult =
                ExperimentManager.getResult("map_driver_google_nav_arrival_listener_AB");
        if (arrivalListenerResult != null && arrivalListenerResult.isAllowed()) {
            ConfigParams params = arrivalListenerResult.getParams();
            if (params != null) {
                arrivalListenerEnabled = params.getParam("enable", 0) == 1;
            }
        }

    }

    /**
     * Read live from RouteManager on each call rather than cached at class load.
     */
    public static boolean isDriverSettingsEnabled() {
        return RouteManager.getInstance().getConfig().isEnabled();
    }

    public static boolean isDriverFeedEnabled() {
        return RouteManager.getInstance().getProvider().isFilterEnabled();
    }

    /**
     * Stored as an int and widened on return, so a threshold of 10 comes back as 10.0f.
     */
    public static float getMajorThreshold() {
        return majorThreshold;
    }

    public static float getMinorThreshold() {
        return minorThreshold;
    }

    /**
     * Needs both the experiment flag and the runtime switch; for example, experiment on but
     * setGlobalEnabled(false) returns false.
     */
    public static boolean isHawaiiRoadStatusBarEnabled() {
        return hawaiiRoadStatusBarFlag && globalEnabled;
    }

    public static double getUpgradeDuration() {
        return upgradeDuration;
    }

    public static boolean isSpeedometerEnabled() {
        return speedometerEnabled;
    }

    /** Whether the Google navigators listen for the arrival at the destination. */
    public static boolean isArrivalListenerEnabled() {
        return arrivalListenerEnabled;
    }

    /** Whether the Google navigation page shows its trip progress bar. */
    public static boolean isTripProgressBarEnabled() {
        return tripProgressBarEnabled;
    }

    public static boolean isTrafficBarEnabled() {
        return trafficBarEnabled;
    }

    /**
     * Affects only isHawaiiRoadStatusBarEnabled; the cached experiment values are left as they
     * are.
     */
    public static void setGlobalEnabled(boolean enabled) {
        globalEnabled = enabled;
    }
}
