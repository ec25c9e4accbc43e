package app.driver.proxy;

import android.os.Bundle;

import app.overlay.OverlayPermissionHelper;
import app.services.ServiceLocator;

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

    /** The registered order page service; null while none is built. */
    private static OrderFlowService orderFlow() {
        return ServiceLocator.of(OrderFlowService.class).getFirst();
    }

    /** Hands an arriving order (its report bundle) to the order page. */
    public void reportComing(Bundle bundle) {
        OrderFlowService service = orderFlow();
        if (service != null) {
            service.goSolteTix(bundle);
        }
    }

    /** Hands a grab result (its report bundle) to the order page. */
    public void reportResult(Bundle bundle) {
        OrderFlowService service = orderFlow();
        if (service != null) {
            service.handleOrderResult(bundle);
        }
    }

    public void reset() {
        OrderFlowService service = orderFlow();
        if (service != null) {
            service.release();
        }
    }

    /** Whether the order page can show now; false without one. */
    public boolean isForeground() {
        OrderFlowService service = orderFlow();
        return service != null && service.canShowSolteTix();
    }
}
