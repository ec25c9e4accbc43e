package network;

import com.didichuxing.driver.sdk.DriverApplication;

import track.NetworkUtil;

/**
 * The device's network state as the broadcast order flow reads it: 0 while a network is available.
 */
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return NetworkUtil.isNetworkAvailable(DriverApplication.getInstance()) ? 0 : 1;
    }
}
