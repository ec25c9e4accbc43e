/*
 * Reports ready exactly when the shared FlutterOrderState instance says the order detail is ready.
 */
package driver.flutter.order;

import check.ReadyCheck;

import app.engine.FlutterOrderState;

public final class OrderMessageHandler implements ReadyCheck {

    @Override
    public boolean isReady() {
        return FlutterOrderState.getInstance().isOrderDetailReady();
    }
}
