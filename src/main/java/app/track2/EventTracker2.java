/*
 * Declares the event-tracking variants: an event name with an optional label and parameter map,
 * plus trackFull with a leading tag. DefaultEventTracker implements them, and the variants differ
 * only in the arguments forwarded and the code attached.
 */
package app.track2;

import java.util.Map;

public interface EventTracker2 {
    void trackAction(String eventName, String label, Map<String, Object> params);

    void trackName(String eventName);

    void trackOnly(String eventName);

    void trackWithParams(String eventName, Map<String, Object> params);

    void trackWithLevel(String eventName, String label, Map<String, Object> params);

    void trackParams(String eventName, Map<String, Object> params);

    void trackPair(String eventName, String label);

    void trackDetail(String eventName, String label, Map<String, Object> params);

    void trackLabel(String eventName, String label);

    void trackFull(String tag, String eventName, String label, Map<String, Object> params);

    void trackBare(String eventName);

    void trackNamed(String eventName, String label);

    void trackMap(String eventName, Map<String, Object> params);
}
