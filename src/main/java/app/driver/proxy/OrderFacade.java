/*
 * A singleton that forwards OrderApi calls to the service locator's implementation. If the lookup
 * yields null it returns 0, null or false, and drops listener and intent calls. Its three helpers
 * instead read the current order straight from OrderCache, not the delegate, so they answer even
 * without that implementation.
 */
package app.driver.proxy;

import android.content.Intent;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderMoneyGetReqV2;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.order3.OrderCache;
import app.services.ServiceLocator;

public final class OrderFacade implements OrderApi {

    /**
     * Fixed at construction; a null here means every forwarded call below takes its fallback
     * branch for the life of the process.
     */
    private final OrderApi delegate;

    private OrderFacade() {
        this.delegate = ServiceLocator.lookup(OrderApi.class).get();
    }

    public static OrderFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final int getOrderStatus() {
        // 0 stands both for a missing service and for any status the service itself reports as 0;
        // hasOrder returning false and getOrderNo returning null also signal the missing case.
        return delegate != null ? delegate.getOrderStatus() : 0;
    }

    @Override
    public final DriverOrderMoneyGetReqV2 getMoneyInfo() {
        return delegate != null ? delegate.getMoneyInfo() : null;
    }

    @Override
    public final boolean hasOrder(String orderNo) {
        return delegate != null && delegate.hasOrder(orderNo);
    }

    @Override
    public final int getCarType() {
        return delegate != null ? delegate.getCarType() : 0;
    }

    @Override
    public final String getPassengerPhone() {
        return delegate != null ? delegate.getPassengerPhone() : null;
    }

    @Override
    public final String getStartAddress() {
        return delegate != null ? delegate.getStartAddress() : null;
    }

    @Override
    public final String getEndAddress() {
        return delegate != null ? delegate.getEndAddress() : null;
    }

    @Override
    public final String getRouteId() {
        return delegate != null ? delegate.getRouteId() : null;
    }

    @Override
    public final String getOrderNo() {
        return delegate != null ? delegate.getOrderNo() : null;
    }

    @Override
    public final int getPayType() {
        return delegate != null ? delegate.getPayType() : 0;
    }

    @Override
    public final String getCouponCode() {
        return delegate != null ? delegate.getCouponCode() : null;
    }

    @Override
    public final boolean isPooling() {
        return delegate != null ? delegate.isPooling() : false;
    }

    @Override
    public final int getSeatCount() {
        return delegate != null ? delegate.getSeatCount() : 0;
    }

    @Override
    public final boolean isPriority() {
        return delegate != null ? delegate.isPriority() : false;
    }

    @Override
    public final boolean isCarpool() {
        return delegate != null ? delegate.isCarpool() : false;
    }

    @Override
    public final void addOrderListener(OrderListener listener) {
        if (delegate != null) {
            delegate.addOrderListener(listener);
        }
    }

    @Override
    public final void removeOrderListener(OrderListener listener) {
        if (delegate != null) {
            delegate.removeOrderListener(listener);
        }
    }

    @Override
    public final void parseOrderIntent(Intent intent, boolean isThaw, ActionCallback callback) {
        if (delegate != null) {
            // With no service the callback is never invoked, so a caller waiting on it gets no
            // answer.
            delegate.parseOrderIntent(intent, isThaw, callback);
        }
    }

    /**
     * The serving order's id, as the order cache holds it; "" without a current order.
     */
    public final String getCurrentOid() {
        // Read again on each call, so the result follows whatever order the cache holds now, not a
        // value fixed when the facade was built.
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // Only a null order maps to ""; an order whose mOrderId field is null still yields null.
        return order == null ? "" : order.mOrderId;
    }

    /** What the chat carries of the serving order: its id ("" without a current order). */
    public final String getPayload() {
        return getCurrentOid();
    }

    /**
     * The serving order's travel id, as the order cache holds it; "" without a current order.
     */
    public final String getCurrentTravelId() {
        // Same lookup as getCurrentOid, but a separate getCurrentOrder call, so two ids fetched
        // one after the other come from the cache at two different moments.
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        return order == null ? "" : order.mTravelId;
    }

    /**
     * Holder idiom: the instance, and its service lookup, is created on the first getInstance call
     * and only once.
     */
    private static final class InstanceHolder {
        static final OrderFacade INSTANCE = new OrderFacade();
    }
}
