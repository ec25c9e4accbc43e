package config;

import experiment.ExperimentManager;

import java.util.Optional;

/**
 * The domain monitor's settings (netmonitor.DomainMonitor sets them): whether requests are
 * reported, and the toggle whose params give a host's replacement ({"params": {"old.host":
 * "new.host"}}), null while redirecting is off.
 */
public final class MonitorConfig {

    private static boolean monitorEnabled;
    private static String redirectToggle;

    private MonitorConfig() {
    }

    public static void set(boolean monitor, String redirect) {
        monitorEnabled = monitor;
        redirectToggle = redirect;
    }

    public static boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public static boolean isRedirectEnabled() {
        return redirectToggle != null;
    }

    /** The host that replaces the given one, or "" for none. */
    public static String getRedirectHost(String host) {
        return redirectToggle == null ? ""
                : Optional.ofNullable(ExperimentManager.getToggle(redirectToggle))
                        .map(toggle -> toggle.getParams())
                        .map(params -> params.getString(host, ""))
                        .orElse("");
    }
}
