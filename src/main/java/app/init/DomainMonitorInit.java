/*
 * Startup job that configures domain monitoring with two toggle keys and starts network monitoring
 * under a third key. The debug flag is passed to both monitors.
 */
package app.init;

import app.startup.DebugFlags;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import netmonitor.DomainMonitor;
import netmonitor.NetworkMonitor;
import registry.AutoRegistered;

/**
 * 域名探测
 */
@AutoRegistered
public class DomainMonitorInit extends InitJob {

    @Override
    public void init(ApplicationHost applicationHost) {
        // The two keys name the monitoring toggle and the redirect toggle, in that order.
        DomainMonitor.configure("global_driver_monitor_net_url_enable",
                "global_driver_redirect_net_url_enable", DebugFlags.isDebug());
        //开启监控
        NetworkMonitor.start("global_driver_monitor_network");
        NetworkMonitor.setDebug(DebugFlags.isDebug());
    }

    @Override
    public String getName() {
        return "DomainMonitor";
    }
}
