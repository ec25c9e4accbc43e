/*
 * Starts location updates and sensor monitoring together, each only if it is not already running.
 * It stops both only when VoiceFacade reports offline and WakeLockManager's isScreenOn2 returns
 * false.
 */
package locate.bootstrap;

import app.core.log.DriverLogger;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.VoiceFacade;

import com.didiglobal.driver.core.support.util.SensorMonitor;
import com.didiglobal.driver.core.support.util.WakeLockManager;

public class LocateFlow {

    private void startLocating() {
        if (!LocationFacade.getInstance().isLocating()) {
            DriverLogger.getInstance().info("start to locate");
            LocationFacade.getInstance().start();
        }
        if (!SensorMonitor.getInstance().isRunning()) {
            SensorMonitor.getInstance().start();
        }
    }

    private void stopLocating() {
        // Stops both without checking their state; it runs only from stopIfIdle, after that
        // method's idle check.
        LocationFacade.getInstance().stop();
        SensorMonitor.getInstance().stop();
    }

    public void stopIfIdle() {
        if (!VoiceFacade.getInstance().isOnline() && !WakeLockManager.getInstance().isScreenOn2()) {
            stopLocating();
        }
    }

    public void start() {
        startLocating();
    }
}
