/*
 * Reports the flag as enabled exactly when the shared order-flow tracker's isWaiting() returns
 * true.
 */
package app.orderflow;

import app.proxy.FlagReader;
import orderflow.OrderFlowTracker;
import registry.AutoRegistered;

@AutoRegistered
public final class DriverOnlineChecker implements FlagReader {
    @Override
    public boolean isEnabled() {
        return OrderFlowTracker.Companion.getInstance().isWaiting();
    }
}
