package tracker;

import android.text.TextUtils;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.context.EventSinkProvider;
import app.lambo.collect.EventIds;
import app.track2.SpanEventSink;
import app.track2.TraceConfig;

/**
 * The named trace tracker that {@link app.context.TrackerProvider} hands out. Every call, under
 * whichever of its callers' names, is one event of this trace: a name, an optional label (a
 * second text) and optional attributes, at level 10 (info), 100 (warn) or 1000 (error). Each event
 * goes to the collect records (type 4001) and, as the trace event, to the analytics adapter.
 */
public class EventTracker implements SpanEventSink {

    private final String traceName;

    public EventTracker(String traceName) {
        this.traceName = traceName;
    }

    @Override
    public String getSpanId() {
        return traceName;
    }

    public void sendEvent(String eventName, String label, Map<String, Object> params, String message, int level) {
        EventSinkProvider.getInstance().record(4001, eventName, EventIds.addSpanDesc(label, params));
        Map<String, Object> attrs = new HashMap<>();
        if (params != null) {
            attrs.putAll(params);
        }
        attrs.put("tn", traceName);
        attrs.put("sei", eventName);
        if (label != null) {
            attrs.put("sdesc", label);
        }
        attrs.put("lm_lv", level);
        attrs.put("lm_ty", message);
        String current = TraceConfig.currentTraceName;
        OmegaSDKAdapter.trackEvent(TextUtils.isEmpty(current) ? "lambo_trace_bt" : current + "_lambo_trace_bt", attrs);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attrs(Map<String, ?> params) {
        return (Map<String, Object>) params;
    }

    /** A second argument is either the attributes or the label. */
    private void send(String eventName, Object detail, int level) {
        if (detail instanceof Map) {
            sendEvent(eventName, null, attrs((Map<String, ?>) detail), "nl", level);
        } else {
            sendEvent(eventName, detail == null ? null : detail.toString(), null, "nl", level);
        }
    }

    // The tracker calls of EventTracker2: level 100 for action/name/params/named, 1000 for
    // only/with-params/with-level/label, 10 for detail/pair/bare/map.

    @Override
    public void trackAction(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "nl", 100);
    }

    @Override
    public void trackName(String eventName) {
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

    public void trackWithParams(String eventName, String label) {
        trackWithLevel(eventName, label, null);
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
    public void trackFull(String tag, String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, tag, 10);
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

    // The span calls: "rs" starts the trace's session, "gs"/"ge" open and close a span in it.

    @Override
    public void startSpan(String component) {
        traceRs(component, null, null);
    }

    @Override
    public void traceRs(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "rs", 10);
    }

    @Override
    public void traceGs(String eventName, String label, Map<String, Object> params) {
        sendEvent(eventName, label, params, "gs", 10);
    }

    @Override
    public void traceGe(String eventName) {
        sendEvent(eventName, null, null, "ge", 10);
    }

    @Override
    public void traceWithParams(String eventName, Map<String, Object> params) {
        traceRs(eventName, null, params);
    }

    @Override
    public void end() {
    }

    /** The end of a span, as its callers name it. */
    public void mark(String eventName) {
        traceGe(eventName);
    }

    // Info-level events under their callers' names.

    public void track(String eventName) {
        trackBare(eventName);
    }

    public void track(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void track(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void log(String eventName) {
        trackBare(eventName);
    }

    public void log(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void info(String eventName) {
        trackBare(eventName);
    }

    public void record(String eventName) {
        trackBare(eventName);
    }

    public void record(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void recordDetail(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void recordWithExtras(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void report(String eventName) {
        trackBare(eventName);
    }

    public void report(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void report(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void reportInfo(String eventName) {
        trackBare(eventName);
    }

    public void reportInfoDetail(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void reportMessage(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void reportEvent(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void reportEvent(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void reportEventWithParams(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void event(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackEvent(String eventName) {
        trackBare(eventName);
    }

    public void trackEvent(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackEvent(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void trackEventWithParams(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void trackInfo(String eventName) {
        trackBare(eventName);
    }

    public void trackInfo(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackMessage(String eventName) {
        trackBare(eventName);
    }

    public void trackMessage(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackNotice(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void trackScene(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void trackStep(String eventName) {
        trackBare(eventName);
    }

    public void trackValue(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackClick(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackWithExtra(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackWithReason(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void trackWithTag(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void logMessage(String eventName) {
        trackBare(eventName);
    }

    public void logEvent(String eventName) {
        trackBare(eventName);
    }

    public void logEvent(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void logEvent(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void logEventWithParams(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void logInfo(String eventName, Object detail) {
        send(eventName, detail, 10);
    }

    public void logInfo(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    public void logDetail(String eventName, String label, Map<String, ?> params) {
        trackDetail(eventName, label, attrs(params));
    }

    // Warn level.

    public void logWarn(String eventName, Object detail) {
        send(eventName, detail, 100);
    }

    // Error level.

    public void error(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void logError(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void recordError(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void reportError(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void reportError(String eventName, String label, Map<String, ?> params) {
        trackWithLevel(eventName, label, attrs(params));
    }

    public void reportErrorWithParams(String eventName, String label, Map<String, ?> params) {
        trackWithLevel(eventName, label, attrs(params));
    }

    public void trackError(String eventName) {
        trackOnly(eventName);
    }

    public void trackError(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void trackError(String eventName, String label, Map<String, ?> params) {
        trackWithLevel(eventName, label, attrs(params));
    }

    public void trackBareError(String eventName) {
        trackOnly(eventName);
    }

    public void trackErrorWithDetail(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void trackErrorWithParams(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }

    public void trackWithFailure(String eventName, Object detail) {
        send(eventName, detail, 1000);
    }
}
