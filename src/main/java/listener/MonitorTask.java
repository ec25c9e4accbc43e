/*
 * Task that is asked whether it is enabled and is handed log records.
 */
package listener;

import app.trace.LogRecord;

public interface MonitorTask {

    boolean isEnabled();

    void onEvent(LogRecord log);
}
