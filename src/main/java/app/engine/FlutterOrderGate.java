/*
 * Adapts the shared FlutterOrderState singleton to the InertialService interface: the running,
 * ready and calibrated checks read its primary, secondary and order-detail flags, and reset
 * reloads the order-detail flag from its experiment.
 */
package app.engine;

import app.inertial2.InertialService;

import registry.AutoRegistered;

@AutoRegistered
public final class FlutterOrderGate implements InertialService {

    @Override
    public boolean isRunning() {
        return FlutterOrderState.getInstance().isPrimaryEnabled();
    }

    @Override
    public boolean isReady() {
        return FlutterOrderState.getInstance().isSecondaryEnabled();
    }

    @Override
    public boolean isCalibrated() {
        return FlutterOrderState.getInstance().isOrderDetailReady();
    }

    @Override
    public void reset() {
        FlutterOrderState.getInstance().loadOrderDetailConfig();
    }
}
