package statelog;

import app.core.log.DriverLogger;

/**
 * Records the order card's view events (created, destroyed) in the driver's log.
 */
public final class ViewStateLogger {
    private static final ViewStateLogger INSTANCE = new ViewStateLogger();

    private ViewStateLogger() {
    }

    public static ViewStateLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        DriverLogger.getInstance().record("ViewState " + event);
    }
}
