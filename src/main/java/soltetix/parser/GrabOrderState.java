/*
 * Process-wide store, reached through getInstance, for the order awaiting a grab and a map from
 * order id to serial order id. OrderGrabDispatcher reads the serial id before it navigates, and
 * both it and SerialOrderManager call removeRelatedOrders to drop every order that shares that
 * serial id.
 */
package soltetix.parser;

import android.text.TextUtils;

import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class GrabOrderState {
    /**
     * Keys and values must be non-null, because ConcurrentHashMap rejects null in both put and
     * get.
     */
    private final ConcurrentHashMap<String, String> serialOrderIds;
    private volatile SolteTix currentOrder;

    public void removeRelatedOrders(String event) {
        if (!TextUtils.isEmpty(event)) {
            ConcurrentHashMap<String, String> map = this.serialOrderIds;
            if (map != null) {
                // Example: with {A: S, B: S, C: T}, removeRelatedOrders("A") finds S, and the loop
                // removes A and B, leaving only C; an id with no entry returns here and nothing is
                // removed.
                String serialId = map.get(event);

                if (TextUtils.isEmpty(serialId)) {
                    return;
                }

                // drop every order that belongs to the same serial order
                Iterator<String> iterator = this.serialOrderIds.values().iterator();

                while (iterator.hasNext()) {
                    if (ViewTextUtils.equalsNullSafe(iterator.next(), serialId)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private GrabOrderState() {
        this.serialOrderIds = new ConcurrentHashMap<>();
        this.currentOrder = null;
    }

    public static final GrabOrderState getInstance() {
        return GrabOrderState.GrabOrderStateHolder.instance;
    }

    public String getSerialOrderId(String orderId) {
        return this.serialOrderIds.get(orderId);
    }

    public SolteTix getCurrentOrder() {
        return this.currentOrder;
    }

    public void putSerialOrderId(String orderId, String id) {
        this.serialOrderIds.put(orderId, id);
    }

    public void setCurrentOrder(SolteTix order) {
        this.currentOrder = order;
    }

    private static final class GrabOrderStateHolder {
        public static final GrabOrderState instance = new GrabOrderState();
    }
}
