package app.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracker.EventTracker;

/**
 * Hands out one {@link EventTracker} per trace name; {@link #getTracker()} is the default trace.
 * get and of are other names for byName.
 */
public final class TrackerProvider {

    private static final String DEFAULT_TRACE = "default_trace_name";

    private static final Map<String, EventTracker> TRACKERS = new ConcurrentHashMap<>();

    private TrackerProvider() {
    }

    public static EventTracker byName(String traceName) {
        return TRACKERS.computeIfAbsent(traceName == null ? DEFAULT_TRACE : traceName, EventTracker::new);
    }

    public static EventTracker getTracker() {
        return byName(DEFAULT_TRACE);
    }

    public static EventTracker getTracker(String traceName) {
        return byName(traceName);
    }

    public static EventTracker get(String traceName) {
        return byName(traceName);
    }

    public static EventTracker of(String traceName) {
        return byName(traceName);
    }
}
