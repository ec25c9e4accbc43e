package ordertracker;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.order3.OrderCache;

/**
 * Keeps the broadcast orders pushed to the driver (order id and the car level they ask for), and
 * tells whether a pushed order is one the driver already holds.
 */
public final class ComingOrderTracker {

    private static final int MAX_ORDERS = 50;

    private static final ComingOrderTracker INSTANCE = new ComingOrderTracker();

    /** Oldest first; the oldest entries go once MAX_ORDERS is passed. */
    private final Map<String, String> comingOrders = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_ORDERS;
        }
    };

    private ComingOrderTracker() {
    }

    public static ComingOrderTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void recordComingOrder(String orderId, String requireLevel) {
        if (!TextUtils.isEmpty(orderId)) {
            comingOrders.put(orderId, requireLevel);
        }
    }

    /**
     * True when the order cache already holds an order with this id: the driver has the order,
     * so it is not pulled again.
     */
    public boolean isGrabbed(String orderId) {
        return !TextUtils.isEmpty(orderId) && OrderCache.getInstance().getOrder(orderId) != null;
    }
}
