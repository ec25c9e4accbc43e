/*
 * Sends page events to TraceRecorder.submitRecord with no tag and no error. trackSimple is
 * trackWithData with null data.
 */
package app.track2;

import app.context.EventSinkProvider;
import app.tracking.event.EventInfo;

import java.util.Map;

public class PageEventTracker implements PageEventSink {

    @Override
    public void trackWithData(String pageId, Map<String, Object> data) {
        // Only this variant also logs a 4001 record to EventSinkProvider. Its message is "fn" and
        // no code is set.
        EventSinkProvider.getInstance().record(4001, pageId, data);
        EventInfo eventInfo = new EventInfo.Builder()
                .setBizId(pageId)
                .setParams(data)
                .setMessage("fn")
                .build();
        TraceRecorder.getInstance().submitRecord(null, eventInfo, null);
    }

    @Override
    public void trackEvent(String pageId, Map<String, Object> data) {
        // Uses message "fe" and makes no 4001 record, unlike trackWithData.
        EventInfo eventInfo = new EventInfo.Builder()
                .setBizId(pageId)
                .setParams(data)
                .setMessage("fe")
                .build();
        TraceRecorder.getInstance().submitRecord(null, eventInfo, null);
    }

    @Override
    public void trackSimple(String pageId) {
        trackWithData(pageId, null);
    }
}
