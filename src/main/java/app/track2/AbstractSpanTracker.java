/*
 * Span-scoped tracker built on DefaultEventTracker. The rs, gs and ge calls, startSpan and
 * traceWithParams all reach sendEvent with code 10 and their marker as the message. end closes the
 * TraceRecorder session keyed by getSpanId, which subclasses supply.
 */
package app.track2;

import app.context.EventSinkProvider;
import app.tracking.event.EventInfo;

import java.util.Map;

import app.lambo.collect.EventIds;

public abstract class AbstractSpanTracker extends DefaultEventTracker implements SpanEventSink {

    /**
     * Same steps as the inherited sendEvent: a 4001 record with the span description added, then
     * submitStart with this tracker. The inherited track methods therefore route through here too.
     */
    @Override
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

    /** The trace the events belong to: the span id. */
    public String getTraceName() {
        return getSpanId();
    }

    @Override
    public void startSpan(String bizId) {
        traceRs(bizId, null, null);
    }

    @Override
    public void traceGs(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "gs", 10);
    }

    @Override
    public void end() {
        TraceRecorder.getInstance().endSession(getSpanId());
    }

    @Override
    public void traceRs(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "rs", 10);
    }

    @Override
    public void traceWithParams(String eventName, Map<String, Object> params) {
        traceRs(eventName, null, params);
    }

    @Override
    public void traceGe(String eventName) {
        sendEvent(eventName, null, null, "ge", 10);
    }
}
