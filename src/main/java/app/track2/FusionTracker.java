/*
 * Turns trackFusion into an EventInfo with message "fusion" and code 10, submitted to
 * TraceRecorder.submitStart without a tracker.
 */
package app.track2;

import app.tracking.event.EventInfo;

import java.util.Map;

public class FusionTracker implements FusionSink {

    @Override
    public void trackFusion(String eventName, Map<String, Object> extra) {
        EventInfo eventInfo = new EventInfo.Builder()
                .setBizId(eventName)
                .setParams(extra)
                .setMessage("fusion")
                .setCode(10)
                .build();
        TraceRecorder.getInstance().submitStart(null, eventInfo);
    }
}
