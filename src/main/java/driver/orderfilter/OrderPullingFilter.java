/*
 * Discards every order while the static flag accepting is false, regardless of the order's
 * contents.
 */
package driver.orderfilter;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import app.core.log.DriverLogger;
import registry.AutoRegistered;
import orderfilter.OrderFilter;

/**
 * 不接收播单时（如正在拉取订单），过滤后来的播单
 */
@AutoRegistered
public class OrderPullingFilter implements OrderFilter {
    /**
     * Declared volatile so that a write from one thread is seen by the thread running matches; it
     * starts true, so orders pass until it is cleared.
     */
    public static volatile boolean accepting = true;

    @Override
    public boolean matches(Object order) {
        return !accepting;
    }

    @Override
    public DriverOrderFilterType getType() {
        // Logs on every getType call, not when the order is discarded.
        DriverLogger.getInstance().logWithDefaultTag("there is order pulling.");
        return DriverOrderFilterType.DriverOrderFilterType_OnOrderShowing;
    }

    @Override
    public Object getResult() {
        return null;
    }
}
