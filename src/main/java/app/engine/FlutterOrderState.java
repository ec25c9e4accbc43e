/*
 * Holds process-wide switches for the order screens in a lazily created singleton. The primary and
 * secondary flags are public writable fields but read back as true only in debuggable builds. The
 * order-detail flag is set by loadOrderDetailConfig from an experiment lookup and read by
 * isOrderDetailReady, so the load must run before the read means anything.
 */
package app.engine;

import com.didichuxing.driver.sdk.DriverApplication;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class FlutterOrderState {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile FlutterOrderState instance = null;

    public boolean primaryEnabled = false;

    public boolean secondaryEnabled = false;

    private boolean orderDetailReady = false;

    private FlutterOrderState() {}

    public static FlutterOrderState getInstance() {
        if (instance == null) {
            synchronized (FlutterOrderState.class) {
                if (instance == null) {
                    instance = new FlutterOrderState();
                }
            }
        }
        return instance;
    }

    public boolean isPrimaryEnabled() {
        if (DriverApplication.getInstance().isDebuggable()) {
            return primaryEnabled;
        }
        return false;
    }

    public boolean isSecondaryEnabled() {
        if (DriverApplication.getInstance().isDebuggable()) {
            return secondaryEnabled;
        }
        return false;
    }

    public void loadOrderDetailConfig() {
        ExperimentResult result = ExperimentManager.get("global_driver_flutter_order_detail");
        // Only ever sets the flag to true: a null or disabled result leaves an earlier true in
        // place.
        if (result != null && result.isEnabled()) {
            orderDetailReady = true;
        }
    }

    public boolean isOrderDetailReady() {
        return orderDetailReady;
    }
}
