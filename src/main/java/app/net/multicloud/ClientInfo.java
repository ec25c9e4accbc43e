package app.net.multicloud;

import com.didichuxing.driver.sdk.DriverApplication;

import driver.support.DeviceInfo2;

/**
 * What the push connection tells the server about this client: the app's user agent.
 */
final class ClientInfo {

    private ClientInfo() {
    }

    static String get() {
        return DeviceInfo2.getUserAgent(DriverApplication.getInstance());
    }
}
