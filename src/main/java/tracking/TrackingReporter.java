package tracking;

import app.map.track.EventLogger;
import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

/**
 * The map view's state reports: the page's state on pause, and the map's states and events with
 * their values, each sent as one analytics event.
 */
public class TrackingReporter {
    private static final TrackingReporter INSTANCE = new TrackingReporter();

    public static TrackingReporter getInstance() {
        return INSTANCE;
    }

    public void recordAppState(int state) {
        send("map_view_app_state", state, 0);
    }

    public void recordState(int state, int value) {
        send("map_view_state", state, value);
    }

    public void recordEvent(int event, int value) {
        send("map_view_event", event, value);
    }

    private void send(String eventId, int type, int value) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventLogger.driverIdKey, DriverSession.getInstance().getDriverId());
        params.put("type", type);
        params.put("value", value);
        EventLogger.sendTrackSafely(eventId, params, "");
    }
}
