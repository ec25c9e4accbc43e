package login.ui;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * One tracking event of the login screens: its id and its parameters, sent to the tracker.
 */
public class EventTracker2 {

    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    public EventTracker2(String eventId) {
        this.eventId = eventId;
    }

    public EventTracker2(String eventId, Map<String, ?> extraParams) {
        this(eventId);
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    /** Sends an event that has no parameters. */
    public static void trace(String eventId) {
        new EventTracker2(eventId).send();
    }

    public EventTracker2 add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        OmegaSDKAdapter.trackEvent(eventId, params);
    }
}
