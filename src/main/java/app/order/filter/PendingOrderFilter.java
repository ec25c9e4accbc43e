/*
 * Turns a static pending status into a one-shot filter match. A nonzero value makes matches true,
 * and getResult hands that value out as listenStatus and then clears it.
 */
package app.order.filter;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import app.collect.CollectInfoExtra;

import orderfilter.OrderFilter;

public class PendingOrderFilter implements OrderFilter<Object, CollectInfoExtra> {

    /**
     * Shared by every instance. Once getResult has read it, it is 0, so matches returns false
     * until something sets it again.
     */
    public static int pendingStatus;

    CollectInfoExtra result = new CollectInfoExtra();

    private void resetResult() {
        if (result == null) {
            result = new CollectInfoExtra();
        } else {
            result.reset();
        }
    }

    @Override
    public CollectInfoExtra getResult() {
        resetResult();
        result.listenStatus = pendingStatus;
        pendingStatus = 0;
        return result;
    }

    @Override
    public DriverOrderFilterType getType() {
        return null;
    }

    @Override
    public boolean matches(Object targetOrder) {
        if (pendingStatus != 0) {
            return true;
        } else {
            return false;
        }
    }
}
