/*
 * Holds static tracing settings shared process-wide: pluggable sinks, a time source, and a
 * whitelist mapping trace names to span substrings. isTraced consults that whitelist to decide
 * whether an event's bizId is traced.
 */
package app.track2;

import android.text.TextUtils;

import app.context.EventListener;
import app.context.ExtraProvider;
import app.context.ParamProcessor;
import app.context.TimeSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TraceConfig {

    public static String currentTraceName;

    public static EventListener spanSink;

    public static ExtraProvider metricSink;

    public static ParamProcessor keySink;

    public static TimeSource timeSource;

    public static Map<String, String[]> traceWhitelist;

    private static final Map<String, Object> globalAttrs = new HashMap<>();

    /**
     * Registers the name with an empty array, which isTraced treats as matching every bizId, so
     * re-adding a name replaces any narrower list. The map is created even when the name is empty.
     */
    public static void addWhitelist(String traceName) {
        if (traceWhitelist == null) {
            traceWhitelist = new HashMap<>();
        }

        if (!TextUtils.isEmpty(traceName)) {
            traceWhitelist.put(traceName, new String[0]);
        }
    }

    public static Map<String, Object> getGlobalAttrs() {
        return Collections.unmodifiableMap(globalAttrs);
    }

    /**
     * The field is read once into a local, and the method returns 0 when no time source is set.
     */
    public static long currentTime() {
        TimeSource timeSource = TraceConfig.timeSource;
        return timeSource != null ? timeSource.getTimestamp() : 0;
    }

    /**
     * Example with whitelist {"t": ["pay"]}: ("t", "order_pay") is true, ("t", "order") is false
     * and ("u", "pay") is false. An empty bizId or a missing whitelist gives false. An empty trace
     * name is looked up as "default_trace_name".
     */
    public static boolean isTraced(String traceName, String bizId) {
        if (TextUtils.isEmpty(bizId)) {
            return false;
        }

        if (TextUtils.isEmpty(traceName)) {
            traceName = "default_trace_name";
        }

        if (traceWhitelist != null) {
            String[] spans = traceWhitelist.get(traceName);
            if (spans == null) {
                return false;
            }

            if (spans.length == 0) {
                return true;
            }

            for (String span : spans) {
                if (bizId.contains(span)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }
}
