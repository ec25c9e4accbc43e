/*
 * Registers views with the Omega exposure tracker only when an experiment switch allows it; the
 * switch is read once and cached, and each public entry point builds its exposure data through one
 * shared builder that fixes the visibility and duration thresholds.
 */
package app.tracking2;

import android.view.View;

import com.didichuxing.omega.tracker.ExposureTracker;

import java.util.Map;

public class OmegaExposure {

    /**
     * Null until the first isExposureEnabled call, then holds the experiment result for the rest
     * of the process.
     */
    static Boolean cachedExposureSwitch;

    public static ExposureTracker.ExposureData buildExposureData(String eventName, Map<String, Object> params, ExposureTracker.ExposureListener listener, int policy) {
        // Turns the tracker on globally each time data is built, so any registration made here
        // also enables tracking.
        ExposureTracker.setEnabled(true);
        // A view counts as exposed once at least 75% of it is visible for at least 1000 ms.
        return new ExposureTracker.ExposureData.Builder(eventName)
                .setParams(params)
                .setListener(listener)
                .setVisibleRatio(0.75f)
                .setMinDuration(1000L)
                .setPolicy(policy)
                .build();
    }

    static Boolean isExposureEnabled() {
        if (cachedExposureSwitch == null) {
            loc.config.ExperimentResult er = loc.config.ExperimentManager.getExperiment("global_driver_omega_exposure_ability_switch");
            cachedExposureSwitch = er != null && er.isEnabled();
        }
        return cachedExposureSwitch;
    }

    /**
     * Uses policy 1 and leaves visibility to the tracker; the flag variants use policy 2 and set
     * visibility by hand right after registering.
     */
    public static void trackExposureWithListener(View view, String eventName, Map<String, Object> params, ExposureTracker.ExposureListener listener) {
        if (isExposureEnabled())
            ExposureTracker.register(view, buildExposureData(eventName, params, listener, 1));
    }

    public static void trackExposureWithFlag(View view, String eventName, Map<String, Object> params, boolean visibility) {
        if (isExposureEnabled()){
            ExposureTracker.register(view, buildExposureData(eventName, params, null, 2));
            ExposureTracker.setVisible(view, visibility);
        }
    }

    public static void trackExposureWithFlagAndListener(View view, String eventName, Map<String, Object> params, boolean visibility, ExposureTracker.ExposureListener listener) {
        if (isExposureEnabled()) {
            ExposureTracker.register(view, buildExposureData(eventName, params, listener, 2));
            ExposureTracker.setVisible(view, visibility);
        }
    }

    /** 不带监听的曝光埋点。 */
    public static void trackExposure(View view, String id, Map<String, Object> params) {
        trackExposureWithListener(view, id, params, null);
    }

    /** 以可见状态 true 注册的曝光埋点。 */
    public static void trackVisibleExposure(View view, String id, Map<String, Object> params) {
        trackExposureWithFlag(view, id, params, true);
    }

}
