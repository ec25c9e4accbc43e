package tracker;

import java.util.Map;

import app.track2.AbstractSpanTracker;
import app.track2.NetEventTracker;
import app.track2.RequestErrorInfo;

/**
 * The named trace tracker that {@link app.context.TrackerProvider} hands out. Every call, under
 * whichever of its callers' names, is one event of this trace: a name, an optional label (a
 * second text) and optional attributes, at level 10 (info), 100 (warn) or 1000 (error), handed to
 * the trace recorder as a span tracker's event (flow nodes "fn" and flow events "fe" go on to the
 * flow manager).
 */
public class EventTracker extends AbstractSpanTracker {

    private final String traceName;

    private final NetEventTracker net = new NetEventTracker() {
        @Override
        public String getNetTag() {
            return traceName;
        }
    };

    public EventTracker(String traceName) {
        this.traceName = traceName;
    }

    /** A network event of this trace (a request's path and attributes, and its error, if any). */
    public void track(String path, Map<String, ?> attrs, RequestErrorInfo error) {
        net.trackNet(path, attrs(attrs), error);
    }

    @Override
    public String getSpanId() {
        return traceName;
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

    public void trackWithParams(String eventName, String label) {
        send(eventName, label, 10);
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
