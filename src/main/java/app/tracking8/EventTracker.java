package app.tracking8;

import android.content.Context;

import java.util.Map;

public class EventTracker {
    public static void track(Map<String, Object> map) {
        tracking.TrackingManager.getInstance().trackEvent(map);
    }

    /**
     * The context is ignored, so this behaves exactly like track(map).
     */
    public static void trackWithContext(Map<String, Object> map, Context context) {
        track(map);
    }
}
