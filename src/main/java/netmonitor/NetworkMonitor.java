package netmonitor;

import netconfig.NetInterceptConfig;

/** The network monitor: started with the name of its toggle, which gives its settings. */
public final class NetworkMonitor {

    private static boolean debug;

    private NetworkMonitor() {
    }

    public static void start(String toggleName) {
        NetInterceptConfig.load(toggleName);
    }

    /** In debug, tracked requests are also logged. */
    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }
}
