package monitor;

import java.util.Map;

import app.context.TrackerProvider;

/**
 * Reports an unexpected state (a message and the values that describe it) as an error event of
 * the app's tracker.
 */
public final class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message, Map<String, Object> params) {
        TrackerProvider.getTracker().recordError(message, params);
    }
}
