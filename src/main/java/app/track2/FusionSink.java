/*
 * Declares one call that records a named event with extra parameters.
 */
package app.track2;

import java.util.Map;

public interface FusionSink {
    void trackFusion(String eventName, Map<String, Object> extra);
}
