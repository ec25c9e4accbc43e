package analytics;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

/**
 * The map side's way to the app's analytics: each event goes to OmegaSDKAdapter. The flags that
 * some callers add are the analytics SDK's sending options; events here are only logged, so they
 * change nothing.
 */
public final class AnalyticsSender {

    private AnalyticsSender() {
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        OmegaSDKAdapter.trackEvent(eventId, params);
    }

    public static void trackEvent(String eventId, Map<String, ?> params, boolean option, boolean otherOption) {
        OmegaSDKAdapter.trackEvent(eventId, params);
    }

    /** Same as trackEvent. */
    public static void trackEventWithOptions(String eventId, Map<String, ?> params, boolean option, boolean otherOption) {
        trackEvent(eventId, params, option, otherOption);
    }

    /** Same as trackEvent. */
    public static void send(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    /** Same as trackEvent. */
    public static void send(String eventId, Map<String, ?> params, boolean option) {
        trackEvent(eventId, params);
    }

    /** Same as trackEvent. */
    public static void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    /** Same as trackEvent. */
    public static void track(String eventId, Map<String, ?> params, boolean option) {
        trackEvent(eventId, params);
    }
}
