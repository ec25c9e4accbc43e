package app.driver.proxy;

import app.overlay.OverlayPermissionHelper;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * Whether the app can reach the driver from the background: "connected" means it may draw over
 * other apps, so it can open an order window or screen while another app is in front (from
 * Android 10 on, an app without that permission reaches the driver only through a notification).
 */
public final class ConnectionHelper {
    private static final ConnectionHelper INSTANCE = new ConnectionHelper();

    private ConnectionHelper() {
    }

    public static ConnectionHelper getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return OverlayPermissionHelper.canDrawOverlays(DriverApplication.getInstance());
    }
}
