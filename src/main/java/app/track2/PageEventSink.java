/*
 * Declares page-level tracking by page id, with or without a data map.
 */
package app.track2;

import java.util.Map;

public interface PageEventSink {
    void trackSimple(String pageId);

    void trackWithData(String pageId, Map<String, Object> data);

    void trackEvent(String pageId, Map<String, Object> data);
}
