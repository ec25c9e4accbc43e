package tracking;

import android.content.Context;

import app.map.track.EventLogger;
import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Map card events: how a card closed, after how many of its seconds, out of how many.
 */
public class TrackingHelper {

    public static void trackEvent(Context context, String eventId, int closeType, int shownSeconds, int totalSeconds) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventLogger.driverIdKey, DriverSession.getInstance().getDriverId());
        params.put(EventLogger.closeTypeKey, closeType);
        params.put("show_time", shownSeconds);
        params.put("total_time", totalSeconds);
        EventLogger.sendTrack(eventId, params, "");
    }
}
