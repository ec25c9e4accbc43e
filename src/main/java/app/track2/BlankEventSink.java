/*
 * Declares one call that records a named event with parameters.
 */
package app.track2;

import java.util.Map;

public interface BlankEventSink {
    void trackBlank(String eventName, Map<String, Object> params);
}
