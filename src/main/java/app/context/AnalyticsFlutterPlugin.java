package app.context;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import trace.flutter.TraceChannelRegistrar;
import trace.flutter.TraceReporter;

/**
 * The tracing SDK's Flutter plugin: the Dart side's trace calls (the LamboUniNative channels of
 * {@link TraceChannelRegistrar}) become events of the named trace trackers that
 * {@link TrackerProvider} hands out. A session starts with "rs", a group opens with "gs" and
 * closes with "ge", a flow node is an "fn" event and a flow event an "fe" one (both of the
 * default trace, at info level); a log keeps its own type and level. An omega event goes to the
 * analytics adapter under its own id, with the trace's name, span and description.
 */
public class AnalyticsFlutterPlugin implements TraceReporter {

    private static final AnalyticsFlutterPlugin INSTANCE = new AnalyticsFlutterPlugin();

    private AnalyticsFlutterPlugin() {
    }

    public static AnalyticsFlutterPlugin getInstance() {
        return INSTANCE;
    }

    public void register(BinaryMessenger messenger) {
        TraceChannelRegistrar.registerChannels(messenger, this);
    }

    @Override
    public void startTrace(String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs) {
        TrackerProvider.byName(traceName).traceRs(spanName, spanDesc, spanAttrs);
    }

    @Override
    public void endTrace(String traceName) {
        TrackerProvider.byName(traceName).end();
    }

    @Override
    public void trackEvent2(String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs) {
        TrackerProvider.byName(traceName).traceGs(spanName, spanDesc, spanAttrs);
    }

    @Override
    public void endGroup(String traceName, String spanName) {
        TrackerProvider.byName(traceName).traceGe(spanName);
    }

    @Override
    public void trackOmega(String eventId, String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs) {
        Map<String, Object> attrs = spanAttrs == null ? new HashMap<>() : new HashMap<>(spanAttrs);
        attrs.put("tn", traceName);
        attrs.put("sei", spanName);
        attrs.put("sdesc", spanDesc);
        OmegaSDKAdapter.trackEvent(eventId, attrs);
    }

    @Override
    public void trackFlow(String node, Map<String, Object> data) {
        TrackerProvider.getTracker().sendEvent(node, null, data, "fn", 10);
    }

    @Override
    public void trackFlowEvent(String event, Map<String, Object> data) {
        TrackerProvider.getTracker().sendEvent(event, null, data, "fe", 10);
    }

    @Override
    public void reportLog(String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs, String logType, long logLevel) {
        TrackerProvider.byName(traceName).sendEvent(spanName, spanDesc, spanAttrs, logType, (int) logLevel);
    }
}
