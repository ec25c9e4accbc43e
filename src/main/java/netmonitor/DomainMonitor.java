package netmonitor;

import config.MonitorConfig;
import experiment.ExperimentManager;

/**
 * The domain monitor: whether the requests' domains are reported, and whether their hosts are
 * redirected, each as its toggle allows; in debug the reported requests are also logged.
 */
public final class DomainMonitor {

    private DomainMonitor() {
    }

    public static void configure(String monitorToggle, String redirectToggle, boolean debug) {
        MonitorConfig.set(ExperimentManager.getToggle(monitorToggle).isAllowed(),
                ExperimentManager.getToggle(redirectToggle).isAllowed() ? redirectToggle : null);
        NetworkMonitor.setDebug(debug);
    }
}
