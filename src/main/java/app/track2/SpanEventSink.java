/*
 * Extends EventTracker2 with span calls: an id, a start, rs, gs and ge variants, and an end.
 * AbstractSpanTracker implements all of them except getSpanId.
 */
package app.track2;

import java.util.Map;

public interface SpanEventSink extends EventTracker2 {
    String getSpanId();

    void startSpan(String component);

    // rs
    void traceRs(String eventName, String label, Map<String, Object> params);

    // gs
    void traceGs(String eventName, String label, Map<String, Object> params);

    // ge
    void traceGe(String eventName);

    void traceWithParams(String eventName, Map<String, Object> params);

    void end();
}
