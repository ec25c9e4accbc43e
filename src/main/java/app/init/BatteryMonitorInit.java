/*
 * Startup job that waits to start the battery monitor until the current thread's message queue
 * first goes idle, keeping the start off the busy startup path.
 */
package app.init;

import android.os.Looper;
import android.os.MessageQueue;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.didiglobal.driver.core.support.battery.BatteryMonitor;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * 电量监控
 */
@AutoRegistered
public class BatteryMonitorInit extends InitJob {

    @Override
    public String getName() {
        return "BatteryMonitor";
    }

    @Override
    public void init(final ApplicationHost applicationHost) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                BatteryMonitor.start(applicationHost.getApplication());
                // Returning false removes the idle handler after it runs, so the monitor is
                // started only once.
                return false;
            }
        });
    }
}
