/*
 * Holds static tuning values for inertial positioning, read once in a static initializer. The
 * defaults apply unless the experiment toggle is allowed and returns params; then the two enable
 * flags, GPS cache and timing values, buffer, speed bounds and correction settings are read from
 * those params. pctLimit and sampleInterval keep their defaults either way. The getters for the
 * three correction settings log each read.
 */
package app.location;

import com.didichuxing.bigdata.dp.locsdk.DLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class ZaldaNixConfig {
    /**
     * Both false unless the toggle supplies them; isAnyEnabled gates init, route and datum updates
     * in InertialLocator.
     */
    private static boolean hawaiiEnabled;
    private static boolean googleEnabled;

    /**
     * Number of GPS points cached and averaged for speed.
     */
    private static int gpsCount = 3;

    /**
     * Seconds: maximum age of the last cached point and maximum gap between adjacent points.
     */
    private static long gpsMaxInterval = 3;

    /**
     * Seconds without GPS required before a run starts.
     */
    private static int noGpsLeast = 2;

    /**
     * Speed clamp bounds applied to every inertial step.
     */
    private static int minSpeed = 3;

    private static int maxSpeed = 33;

    /**
     * Route distance before a tunnel entrance that counts as reachable.
     */
    private static int bufferSize = 50;

    private static long sampleInterval = 1;

    private static float pctLimit = 100f;

    /**
     * Seconds a single run may last before a timeout stop.
     */
    private static int maxTime = 1800;

    /**
     * Seconds a datum stays usable for dead reckoning.
     */
    private static int datumValidTime = 5;

    /**
     * 指定更平滑算法的修正值。默认值是0，代表不修正。<br/>
     * isPct 配置是否为百分比，百分比取值范围 [0, 100]<br/>
     * isNegative 配置是否为减去修正值<br/>
     * */
    private static int correctSpeed = 0;
    private static boolean pct;
    private static boolean negative;

    static {
        ExperimentResult experiment = ExperimentManager.getToggle("global_map_driver_vdr_opt_1019");
        if (experiment.isAllowed()) {
            ConfigParams params = experiment.getParams();
            if (params != null) {
                hawaiiEnabled = params.get("enable_hawaii", 0) == 1;
                googleEnabled = params.get("enable_google", 0) == 1;

                gpsCount = params.get("gps_count", gpsCount);
                gpsMaxInterval = params.get("gps_max_interval", 3);
                noGpsLeast = params.get("no_gps_least", noGpsLeast);
                maxTime = params.get("max_time", maxTime);
                bufferSize = params.get("buffer", bufferSize);
                datumValidTime = params.get("datum_valid_time", datumValidTime);

                minSpeed = params.get("min_speed", minSpeed);
                maxSpeed = params.get("max_speed", maxSpeed);

                correctSpeed = params.get("correct_speed", 0);
                // A param value of 1 turns each flag on; any other value leaves it off.
                pct = params.get("abs_or_pct", 0) == 1;
                negative = params.get("is_negative", 0) == 1;

                DLog.d(InertialLocator.TAG + "### Hawaii inertial enabled = " + hawaiiEnabled);
                DLog.d(InertialLocator.TAG + "### Google inertial enabled = " + googleEnabled);
            }
        }
    }

    public static int getInertialSpeedCorrect() {
        DLog.d(InertialLocator.TAG + "### inertialSpeedCorrect = " + correctSpeed);
        return correctSpeed;
    }

    public static boolean isNegative() {
        DLog.d(InertialLocator.TAG + "### isNegative = " + negative);
        return negative;
    }

    public static boolean isPct() {
        DLog.d(InertialLocator.TAG + "### isPct = " + pct);
        return pct;
    }

    public static int getDatumValidTime() {
        return datumValidTime;
    }

    public static int getGpsCount() {
        return gpsCount;
    }

    public static float getPctLimit() {
        return pctLimit;
    }

    public static long getSampleInterval() {
        return sampleInterval;
    }

    public static long getGpsMaxInterval() {
        return gpsMaxInterval;
    }

    public static int getMaxSpeed() {
        return maxSpeed;
    }

    public static int getMaxTime() {
        return maxTime;
    }

    public static int getMinSpeed() {
        return minSpeed;
    }

    public static int getNoGpsLeast() {
        return noGpsLeast;
    }

    public static int getBufferSize() {
        return bufferSize;
    }

    public static boolean isGoogleEnabled() {
        return googleEnabled;
    }

    public static boolean isHawaiiEnabled() {
        return hawaiiEnabled;
    }

    public static boolean isAnyEnabled(){
        return googleEnabled || hawaiiEnabled;
    }
}
