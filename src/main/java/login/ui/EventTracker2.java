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

    /**
     * Tracks a sign-in request that failed: the kind of failure (0 the request itself, 2 the
     * service's refusal), the service's message and errno, the transport's error and the call.
     */
    public static void reportLoginError(int type, String error, int errno, String errorCode,
                                        String method, Map<String, ?> extraParams) {
        new EventTracker2("tone_p_x_login_request_error", extraParams)
                .add("type", type)
                .add("error", error)
                .add("errno", errno)
                .add("error_code", errorCode)
                .add("method", method)
                .send();
    }

    public EventTracker2 add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        OmegaSDKAdapter.trackEvent(eventId, params);
    }
}
