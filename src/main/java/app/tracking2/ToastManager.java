package app.tracking2;

import android.view.View;

import com.didichuxing.omega.tracker.ExposureTracker;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The home page's exposure and duration events on its views, through ExposureTracker: an exposure
 * is sent once at least 75% of the view has been on screen for 1000 ms; a duration event is sent
 * when a visible period ends, with its length in "duration" (ms). A params provider is read when
 * the event is sent. The duration calls given a visibility follow that visibility (set later with
 * ExposureTracker.setVisible) instead of the screen.
 */
public final class ToastManager {

    private static final float VISIBLE_RATIO = 0.75f;
    private static final long MIN_DURATION = 1000L;

    private ToastManager() {
    }

    public static void trackExposure(View view, String eventName, Map<String, Object> params,
                                     ExposureTracker.ParamsProvider provider) {
        register(view, eventName, params, new ExposureTracker.ExposureListener() {
            @Override
            public void onExposure(View v, Map<String, Object> eventParams) {
                addProvided(eventParams, provider);
            }
        }, 1);
    }

    public static void trackShow(View view, String eventName, Map<String, Object> params,
                                 ExposureTracker.ParamsProvider provider) {
        trackExposure(view, eventName, params, provider);
    }

    public static void trackEffectiveExposure(View view, String eventName, Map<String, Object> params) {
        trackExposure(view, eventName, params, null);
    }

    public static void trackDuration(View view, String eventName, Map<String, Object> params) {
        trackDuration(view, eventName, params, 1, false, null);
    }

    public static void trackDuration(View view, String eventName, Map<String, Object> params,
                                     boolean visible, ExposureTracker.ParamsProvider provider) {
        trackDuration(view, eventName, params, 2, visible, provider);
    }

    public static void trackDurationWithFlag(View view, String eventName, Map<String, Object> params,
                                             boolean visible) {
        trackDuration(view, eventName, params, 2, visible, null);
    }

    public static void trackDurationWithProvider(View view, String eventName, Map<String, Object> params,
                                                 boolean visible, ExposureTracker.ParamsProvider provider) {
        trackDuration(view, eventName, params, 2, visible, provider);
    }

    private static void trackDuration(View view, String eventName, Map<String, Object> params, int policy,
                                      boolean visible, ExposureTracker.ParamsProvider provider) {
        register(view, null, params, new ExposureTracker.ExposureListener() {
            @Override
            public void onExposure(View v, Map<String, Object> eventParams) {
            }

            @Override
            public void onHidden(View v, long visibleMillis) {
                HashMap<String, Object> eventParams = params != null ? new HashMap<>(params) : new HashMap<>();
                addProvided(eventParams, provider);
                eventParams.put("duration", visibleMillis);
                OmegaSDKAdapter.trackEvent(eventName, eventParams);
            }
        }, policy);
        if (policy == 2) {
            ExposureTracker.setVisible(view, visible);
        }
    }

    private static void register(View view, String eventName, Map<String, Object> params,
                                 ExposureTracker.ExposureListener listener, int policy) {
        ExposureTracker.setEnabled(true);
        ExposureTracker.register(view, new ExposureTracker.ExposureData.Builder(eventName)
                .setParams(params)
                .setListener(listener)
                .setVisibleRatio(VISIBLE_RATIO)
                .setMinDuration(policy == 1 ? MIN_DURATION : 0L)
                .setPolicy(policy)
                .build());
    }

    private static void addProvided(Map<String, Object> eventParams, ExposureTracker.ParamsProvider provider) {
        if (provider != null) {
            Map<String, Object> provided = provider.getParams();
            if (provided != null) {
                eventParams.putAll(provided);
            }
        }
    }
}
