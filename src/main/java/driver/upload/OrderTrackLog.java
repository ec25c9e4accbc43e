package driver.upload;

import app.core.log.DriverLogger;

/**
 * The log of an order's charge and track upload steps, written to the app's log.
 */
public final class OrderTrackLog {
    private OrderTrackLog() {
    }

    public static void log(String message) {
        DriverLogger.getInstance().logWithDefaultTag(message);
    }
}
