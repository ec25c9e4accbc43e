/*
 * Routes each convenience call into sendEvent, which logs a 4001 record and submits a start event
 * with this tracker. The variants differ only in arguments and code, all with message "nl". Code
 * 100 is used by trackAction, trackName, trackParams and trackNamed. Code 1000 is used by
 * trackWithLevel, trackOnly, trackWithParams and trackLabel. Code 10 is used by trackDetail,
 * trackPair, trackBare and trackMap. trackFull alone skips sendEvent.
 */
package app.track2;

import app.context.EventSinkProvider;
import app.tracking.event.EventInfo;

import java.util.Map;

import app.lambo.collect.EventIds;

public class DefaultEventTracker implements EventTracker2 {
    /**
     * Goes straight to submitTrace with the caller's tag, message "omg_bh" and code 10, and makes
     * no 4001 record.
     */
    @Override
    public void trackFull(String tag, String eventName, String label, Map<String, Object> params) {
        TraceRecorder.getInstance().submitTrace(this, tag, new EventInfo.Builder()
                .setBizId(eventName)
                .setChannel(label)
                .setParams(params)
                .setMessage("omg_bh")
                .setCode(10)
                .build());
    }

    /**
     * AbstractSpanTracker overrides this with the same steps, so every variant here runs through
     * that version when called on a span tracker.
     */
    public void sendEvent(String eventName, String label, Map<String, Object> params, String message, int priority) {
        EventSinkProvider.getInstance().record(4001, eventName, EventIds.addSpanDesc(label, params));
        EventInfo eventInfo = new EventInfo.Builder()
                .setBizId(eventName)
                .setChannel(label)
                .setParams(params)
                .setMessage(message)
                .setCode(priority)
                .build();
        TraceRecorder.getInstance().submitStart(this, eventInfo);
    }

    @Override
    public void trackAction(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "nl", 100);
    }

    @Override
    public void trackName(String eventName) {
        // Delegation stays one level deep: trackName becomes trackAction with a null label and
        // params, so it gets code 100.
        trackAction(eventName, null, null);
    }

    @Override
    public void trackOnly(String eventName) {
        trackWithLevel(eventName, null, null);
    }

    @Override
    public void trackWithParams(String eventName, Map<String, Object> params) {
        trackWithLevel(eventName, null, params);
    }

    @Override
    public void trackWithLevel(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "nl", 1000);
    }

    @Override
    public void trackParams(String eventName, Map<String, Object> params) {
        trackAction(eventName, null, params);
    }

    @Override
    public void trackPair(String eventName, String label) {
        trackDetail(eventName, label, null);
    }

    @Override
    public void trackDetail(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "nl", 10);
    }

    @Override
    public void trackLabel(String eventName, String label) {
        trackWithLevel(eventName, label, null);
    }

    @Override
    public void trackBare(String eventName) {
        trackDetail(eventName, null, null);
    }

    @Override
    public void trackNamed(String eventName, String label) {
        trackAction(eventName, label, null);
    }

    @Override
    public void trackMap(String eventName, Map<String, Object> params) {
        trackDetail(eventName, null, params);
    }
}
