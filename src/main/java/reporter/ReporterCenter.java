package reporter;

import app.context.TrackerProvider;
import app.track2.TraceRecorder;

/** Logs plain events to the app's tracker and hands the queued events on at once. */
public final class ReporterCenter {

    private static final ReporterCenter INSTANCE = new ReporterCenter();

    private ReporterCenter() {
    }

    public static ReporterCenter getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName) {
        TrackerProvider.getTracker().track(eventName);
    }

    /** Sends what the trace recorder holds instead of waiting for its next round. */
    public void flush() {
        TraceRecorder.getInstance().flush();
    }
}
