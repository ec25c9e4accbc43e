package app.context;

import com.didi.sdk.logging.LoggerFactory;

import java.util.Map;

import app.track2.ErrorSink;
import logcore.Logger2;

/**
 * The process-wide sink of collect records: each record is a type code (1001 page, 2001 view,
 * 3001/3002 omega event, 4001 trace, 5001 net, 6001 step, 8001 startup) and a name, with optional
 * attributes. Its callers use several names for the same two calls: a record with attributes
 * ({@link #reportError}) and one without ({@link #reportErrorCode}). Records are written to the
 * "Lambo" log.
 */
public class EventSinkProvider implements ErrorSink {

    private static final EventSinkProvider INSTANCE = new EventSinkProvider();

    private final Logger2 logger = LoggerFactory.getLogger("Lambo");

    protected EventSinkProvider() {
    }

    public static EventSinkProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void reportError(int code, String type, Map<String, Object> data) {
        logger.infoEvent(code + " " + type, data);
    }

    @Override
    public void reportErrorCode(int code, String type) {
        reportError(code, type, null);
    }

    public void record(int code, String type) {
        reportErrorCode(code, type);
    }

    @SuppressWarnings("unchecked")
    public void record(int code, String type, Map<String, ?> data) {
        reportError(code, type, (Map<String, Object>) data);
    }

    public void track(int code, String type) {
        reportErrorCode(code, type);
    }

    public void track(int code, String type, Map<String, ?> data) {
        record(code, type, data);
    }

    public void report(int code, String type, Map<String, ?> data) {
        record(code, type, data);
    }

    public void mark(int code, String type) {
        reportErrorCode(code, type);
    }

    public void logEvent(int code, String type) {
        reportErrorCode(code, type);
    }

    public void trackPoint(int code, String type) {
        reportErrorCode(code, type);
    }
}
