package appstate;

import app.core.log.DriverLogger;

/**
 * The app's visible state: counts the times the app came back into view and logs each return.
 */
public final class Context2 {

    private static final Context2 INSTANCE = new Context2();

    private int foregroundCount;

    private Context2() {
    }

    public static Context2 getInstance() {
        return INSTANCE;
    }

    public synchronized void onForeground() {
        foregroundCount++;
        DriverLogger.getInstance().debugMessageWithTag("AppState", "app visible, time " + foregroundCount);
    }

    /** Starts the count again, as for a new session. */
    public synchronized void clear() {
        foregroundCount = 0;
    }
}
