package trackerfactory;

import android.app.Application;

import app.hummer.tracker.NoopPerfTracker;
import app.tracker.PerfTracker;
import hummer.core.AppInfo2;
import registry.HummerRegistry;

/**
 * The performance tracker of the Hummer setup's name space; a no-op one before the setup runs.
 */
public final class PerfTrackerFactory {

    private PerfTrackerFactory() {
    }

    public static PerfTracker create(Application application) {
        PerfTracker tracker = HummerRegistry.getTracker(AppInfo2.getNameSpace());
        return tracker != null ? tracker : new NoopPerfTracker();
    }
}
