/*
 * Reads the experiment switch for starting location while in the foreground once, then answers
 * later calls from the static cache.
 */
package app.tracking2;

public class AnrLocationSwitch {

    private static Boolean cachedAnrSwitch = null;

    /** ANR 定位开关：首次调用后缓存结果。 */
    public static boolean isAnrLocationEnabled() {
        if (cachedAnrSwitch != null) return cachedAnrSwitch;
        loc.config.ExperimentResult er =
            loc.config.ExperimentManager.getExperiment("global_driver_anr_location_init_when_foreground");
        // A missing experiment counts as off.
        cachedAnrSwitch = (er != null && er.isEnabled());
        return cachedAnrSwitch;
    }

}
