package warmup;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

/**
 * Loads the settings files the home page reads into memory once per process, off the main thread,
 * so the first reads on the main thread don't wait for the disk.
 */
public final class WarmUp {

    private static volatile boolean started;

    private WarmUp() {
    }

    public static void start() {
        if (started) {
            return;
        }
        started = true;
        ImConfigPreferences.getInstance().getDriverTicket();
        DriverInfoPreferences.getInstance().getDriverRole();
    }
}
