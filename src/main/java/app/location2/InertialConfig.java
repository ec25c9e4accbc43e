/*
 * Holds process-wide settings for inertial location: on/off switches, GPS and speed thresholds,
 * tunnel limits and speed-correction options. Each field starts with a default, and the static
 * block overwrites most of them once from the remote experiment's parameters when the class is
 * first loaded. The static getters then return those values; no method in the class changes them
 * later, and the three speed-correction getters also write a debug log on every call.
 */
package app.location2;

import com.didichuxing.bigdata.dp.locsdk.DLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class InertialConfig {
    private static boolean hawaiiEnabled;
    private static boolean googleEnabled;
    /**
     * Raw integer from enable_scene, kept as a number rather than a flag; stays 0 when the
     * experiment gives nothing.
     */
    private static int sceneEnabled;

    private static int gpsCount = 3;
    private static long gpsMaxInterval = 3;
    private static int noGpsLeast = 2;

    private static int minSpeed = 3;
    private static int maxSpeed = 33;

    private static int buffer = 50;
    /**
     * minSampleInterval and accuracyThreshold are never read from the experiment, so their getters
     * always return these declared values.
     */
    private static long minSampleInterval = 1;
    private static float accuracyThreshold = 100;

    private static int maxCountNonTunnel = 10;
    private static int maxTimeTunnel = 1800;

    private static int correctSpeed = 0;
    private static boolean absOrPct = false;
    private static boolean isNegative = false;

    // Values from the remote experiment override the defaults above.
    static {
        ExperimentResult result = ExperimentManager.getResult("global_map_driver_vdr_v2");
        // If the experiment is not allowed or has no params, every field keeps its declared
        // default, so both switches stay off and isInertialEnabled returns false.
        if (result.isAllowed()) {
            ConfigParams params = result.getParams();
            if (params != null) {
                // Only the value 1 turns a switch on; 0, 2 or any other number leaves it off.
                hawaiiEnabled = params.getParam("enable_hawaii", 0).intValue() == 1;
                googleEnabled = params.getParam("enable_google", 0).intValue() == 1;
                sceneEnabled = params.getParam("enable_scene", 0).intValue();

                // Each fallback given to getParam equals the field's declared default, so a
                // missing key yields the same value as having no experiment at all.
                gpsCount = params.getParam("gps_count", 3).intValue();
                gpsMaxInterval = params.getParam("gps_max_interval", 3).intValue();
                noGpsLeast = params.getParam("no_gps_least", 2).intValue();
                maxTimeTunnel = params.getParam("max_time_tunnel", 1800).intValue();
                maxCountNonTunnel = params.getParam("max_count_non_tunnel", 10).intValue();
                buffer = params.getParam("buffer", 50).intValue();
                minSpeed = params.getParam("min_speed", 3).intValue();
                maxSpeed = params.getParam("max_speed", 33).intValue();

                correctSpeed = params.getParam("correct_speed", 0).intValue();
                absOrPct = params.getParam("abs_or_pct", 0).intValue() == 1;
                isNegative = params.getParam("is_negative", 0).intValue() == 1;
                // These logs run only when params were found.
                DLog.d(SensorFusionManager.logTag + "### Hawaii inertial enabled = " + hawaiiEnabled);
                DLog.d(SensorFusionManager.logTag + "### Google inertial enabled = " + googleEnabled);
                DLog.d(SensorFusionManager.logTag + "### Inertial enabled scene = " + sceneEnabled);
            }
        }
    }

    /**
     * True when either switch is on, e.g. hawaii 0 and google 1 gives true.
     */
    public static boolean isInertialEnabled() {
        return googleEnabled || hawaiiEnabled;
    }

    public static boolean isHawaiiEnabled() {
        return hawaiiEnabled;
    }

    public static boolean isGoogleEnabled() {
        return googleEnabled;
    }

    public static int getSceneEnabled() {
        return sceneEnabled;
    }

    public static int getGpsCount() {
        return gpsCount;
    }

    public static long getGpsMaxInterval() {
        return gpsMaxInterval;
    }

    public static int getNoGpsLeast() {
        return noGpsLeast;
    }

    public static int getMinSpeed() {
        return minSpeed;
    }

    public static int getMaxSpeed() {
        return maxSpeed;
    }

    public static int getBuffer() {
        return buffer;
    }

    public static long getMinSampleInterval() {
        return minSampleInterval;
    }

    public static float getAccuracyThreshold() {
        return accuracyThreshold;
    }

    public static int getMaxCountNonTunnel() {
        return maxCountNonTunnel;
    }

    public static int getMaxTimeTunnel() {
        return maxTimeTunnel;
    }

    public static int getCorrectSpeed() {
        DLog.d(SensorFusionManager.logTag + "### inertialSpeedCorrect = " + correctSpeed);
        return correctSpeed;
    }

    public static boolean isNegative() {
        DLog.d(SensorFusionManager.logTag + "### isNegative = " + isNegative);
        return isNegative;
    }

    /**
     * Returns whether abs_or_pct was 1 in the experiment; false by default.
     */
    public static boolean isPct() {
        DLog.d(SensorFusionManager.logTag + "### isPct = " + absOrPct);
        return absOrPct;
    }
}
