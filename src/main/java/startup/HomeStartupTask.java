package startup;

import android.os.Process;
import android.os.SystemClock;

import java.util.HashMap;

import app.context.TrackerProvider;
import app.core.log.DriverLogger;

/**
 * Runs once per process, when the home page is first created: reports how long the process took
 * from its start to the home page.
 */
public final class HomeStartupTask {

    private static final HomeStartupTask INSTANCE = new HomeStartupTask();

    private boolean done;

    private HomeStartupTask() {
    }

    public static HomeStartupTask getInstance() {
        return INSTANCE;
    }

    public synchronized void run() {
        if (done) {
            return;
        }
        done = true;
        long cost = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("cost", cost);
        TrackerProvider.getTracker().recordWithExtras("home_startup", extras);
        DriverLogger.getInstance().infoDefault("HomeStartupTask home page reached " + cost + "ms after process start");
    }
}
