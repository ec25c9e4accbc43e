/*
 * Wraps each error's code, type and data in a LogRecord and enqueues it on EventRecorder.
 * reportErrorCode passes null data.
 */
package app.track2;

import java.util.Map;

import app.lambo.collect.EventRecorder;
import app.trace.LogRecord;

public class ErrorReporter implements ErrorSink {
    @Override
    public void reportError(int code, String type, Map<String, Object> data) {
        EventRecorder.getInstance().enqueue(new LogRecord(code, type, data));
    }

    @Override
    public void reportErrorCode(int code, String type) {
        reportError(code, type, null);
    }
}
