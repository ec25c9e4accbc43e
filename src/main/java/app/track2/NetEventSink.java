/*
 * Declares network event tracking with error details, plus a tag the implementer supplies.
 */
package app.track2;

import java.util.Map;

public interface NetEventSink {
    void trackNet(String eventName, Map<String, Object> extra, RequestErrorInfo error);

    String getNetTag();
}
