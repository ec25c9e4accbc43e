/*
 * Process-wide holder for one untyped value and one order result, kept in static fields. Every
 * accessor synchronizes on the class, so updates made on one thread are seen by reads on another.
 * clear() resets both fields to null together under the same lock.
 */
package iz;

import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;

public final class OrderCache {
    private static Object cachedValue;
    private static StriveOrderResult cachedOrder;

    public static synchronized void clear() {
        cachedValue = null;
        cachedOrder = null;
    }

    public static synchronized void setCachedValue(Object value) {
        cachedValue = value;
    }

    public static synchronized Object getCachedValue() {
        return cachedValue;
    }

    /**
     * Synchronized, like the value accessors, so reads here take the class lock.
     */
    public static synchronized StriveOrderResult getCachedOrder() {
        return cachedOrder;
    }

    public static synchronized void setCachedOrder(StriveOrderResult result) {
        cachedOrder = result;
    }
}
