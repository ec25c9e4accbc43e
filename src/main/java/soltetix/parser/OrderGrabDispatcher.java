/*
 * Turns a chosen broadcast order into a grab. grabOrder first checks that GrabOrderState still
 * holds a current order. It then reports the broadcast to dispatch, records the success time,
 * tracks the grab, asks SolteTixDispatcher to go to the order activity with the serial id, and
 * clears the current order. Listeners added through addObserver receive cancel events from
 * notifyObservers. The holder class creates the single instance on the first getInstance call.
 */
package soltetix.parser;

import app.core.log.DriverLogger;
import app.order.config.SolteTixConfigStore;
import app.order.phoneprotect.DriverTracker;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.order.broad.model.SolteTix;
import dispatch.DispatchMessageBuilder;
import orderflow.ServingParamsCallback;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderGrabDispatcher {
    private List<SolteTixListener> observers;

    /**
     * Tracking is sent before navigation. Related serial orders are dropped only after
     * goToOrderActivity has read the serial push token for this order.
     */
    private void grabOrderAndReport(SolteTix order,
                                    boolean needNotifyMainProcess,
                                    ServingParamsCallback callback) {
        DriverTracker.trackRawEvent("receive_speed_order_msg");
        DriverTracker.trackRawEvent("order_grab_success");

        // order.mOid must be non-null here, because the serial map lookup rejects null keys; the
        // serial id passed on is null when none was stored for this order.
        SolteTixDispatcher.getInstance().goToOrderActivity(
            order,
            GrabOrderState.getInstance().getSerialOrderId(order.mOid),
            needNotifyMainProcess,
            callback
        );

        GrabOrderState.getInstance().removeRelatedOrders(order.mOid);
    }

    public void addObserver(SolteTixListener observer) {
        Objects.requireNonNull(observer, "observer == null");

        // Adding is synchronized and skips duplicates. notifyObservers copies the list under this lock.
        synchronized (this) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

    }

    public void grabOrder(SolteTix order,
                          boolean needNotifyMainProcess,
                          ServingParamsCallback callback) {
        // The wake lock is released before the checks, so it is released even when the method
        // returns early.
        WakeLockManager.getInstance().release(16);

        SolteTix currentOrder = GrabOrderState.getInstance().getCurrentOrder();

        // With no current order the grab is ignored. The end of this method sets the current order
        // to null, so a repeated call for the same order also returns here until setCurrentOrder
        // is called again.
        if (currentOrder == null) {
            return;
        } else if (order == null) {
            return;
        }

        this.reportNewOrderBroadcast(order);
        SolteTixConfigStore.getInstance().saveStriveSuccessTime();
        grabOrderAndReport(order, needNotifyMainProcess, callback);
        GrabOrderState.getInstance().setCurrentOrder(null);
    }

    public void notifyObservers(String event) {
        List<SolteTixListener> snapshot;
        synchronized (this) {
            if (observers.size() == 0) {
                return;
            }
            // Listeners run on this copy outside the lock, so a callback can add observers without
            // blocking and without changing the list being iterated.
            snapshot = new ArrayList<>(observers);
        }

        for (SolteTixListener observer : snapshot) {
            observer.onCancelOrder(event);
        }
    }

    public BigInteger reportOrderFilter(SolteTix order, int filterType) {
        DriverLogger.getInstance()
            .logWithDefaultTag("DriverOrderFilterType = " + filterType);
        return DispatchMessageBuilder.sendOrderFilter(order, filterType);
    }

    public void reportNewOrderBroadcast(SolteTix order) {
        // Uses the new-order-broadcast filter type and discards the value that reportOrderFilter
        // returns.
        reportOrderFilter(order, DriverOrderFilterType.DriverOrderFilterType_NewOrderBroadcast.getValue());
    }

    private OrderGrabDispatcher() {
        this.observers = new ArrayList<>();
    }

    public static final OrderGrabDispatcher getInstance() {
        return OrderGrabDispatcher.OrderGrabHolder.instance;
    }

    public void grabOrderDefault(SolteTix order) {
        grabOrder(order, true, null);
    }

    private static final class OrderGrabHolder {
        public static final OrderGrabDispatcher instance = new OrderGrabDispatcher();
    }
}
