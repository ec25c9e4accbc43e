/*
 * Turns trackBlank into an EventInfo with message "blank" and code 10, submitted to
 * TraceRecorder.submitStart without a tracker.
 */
package app.track2;

import app.tracking.event.EventInfo;

import java.util.Map;

public class BlankEventTracker implements BlankEventSink {

    @Override
    public void trackBlank(String eventName, Map<String, Object> params) {
        EventInfo eventInfo = new EventInfo.Builder()
                .setBizId(eventName)
                .setParams(params)
                .setMessage("blank")
                .setCode(10)
                .build();
        TraceRecorder.getInstance().submitStart(null, eventInfo);
    }
}
