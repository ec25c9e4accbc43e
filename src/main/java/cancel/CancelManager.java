package cancel;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.log.DriverLogger;
import app.order3.OrderCache;

/**
 * The orders that left service by a cancel: the driver's own cancels and the passenger's, which
 * drop the order from the cache and tell the serving screen, and the orders the server found
 * illegal.
 */
public final class CancelManager {

    private static final CancelManager INSTANCE = new CancelManager();

    private final Set<String> canceledOrderIds = new CopyOnWriteArraySet<>();

    private CancelManager() {
    }

    public static CancelManager getInstance() {
        return INSTANCE;
    }

    /**
     * A cancel the server forbids for the driver changes nothing.
     */
    public void handleCancelResult(CancelRequestParams params, String more, boolean isHelper) {
        if (params == null || params.orderId == null) {
            return;
        }
        DriverLogger.getInstance().logWithDefaultTag("CancelManager cancel " + params.orderId + " travel "
                + params.travelId + " next " + params.nextState + " source " + more + " helper " + isHelper
                + " forbidden " + params.forbidden);
        if (params.forbidden || !params.enabled) {
            return;
        }
        canceledOrderIds.add(params.orderId);
        OrderCache.getInstance().removeOrder(params.orderId);
        Intent intent = new Intent("action_order_canceled_by_driver");
        intent.putExtra("params_oid", params.orderId);
        intent.putExtra("params_travel_id", params.travelId);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * The passenger cancelled: the order leaves the cache and the serving screen is told
     * ("action_order_cancel_by_passenger" with the order and travel ids).
     */
    public void onPassengerCancel(PassengerCancelData data) {
        if (data == null || data.orderId == null) {
            return;
        }
        DriverLogger.getInstance().logWithDefaultTag("CancelManager passenger cancel " + data.orderId
                + " travel " + data.travelId + " action " + data.action);
        canceledOrderIds.add(data.orderId);
        OrderCache.getInstance().removeOrder(data.orderId);
        Intent intent = new Intent("action_order_cancel_by_passenger");
        intent.putExtra("params_oid", data.orderId);
        intent.putExtra("params_travel_id", data.travelId);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Forgets one order's cancel, once its cancel-reason page closes.
     */
    public void clearCancel(String orderId) {
        if (orderId != null) {
            canceledOrderIds.remove(orderId);
        }
    }

    /** True while the order is among the cancelled or illegal ones. */
    public boolean isCancelled(String orderId) {
        return orderId != null && canceledOrderIds.contains(orderId);
    }

    /** Forgets every cancel, once the trip end is done with the orders. */
    public void clear() {
        canceledOrderIds.clear();
    }

    public void markOrderIllegal(String orderId, String travelId) {
        DriverLogger.getInstance().logWithDefaultTag("CancelManager illegal order " + orderId + " travel " + travelId);
        canceledOrderIds.add(orderId);
    }
}
