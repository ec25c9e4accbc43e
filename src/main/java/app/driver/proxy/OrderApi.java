/*
 * Declares the current order's read-only details: status, number, route, car and seat data,
 * payment, addresses, passenger phone and fare request. It also offers a check for a given order
 * number, listener registration, and parsing of an order intent with a callback.
 */
package app.driver.proxy;

import android.content.Intent;
import android.os.Bundle;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderMoneyGetReqV2;

public interface OrderApi {

    /**
     * Receives order events keyed by order number, with the event data in a Bundle.
     */
    interface OrderListener {

        void onOrderEvent(String orderNo, Bundle data);
    }

    int getOrderStatus();

    String getOrderNo();

    String getRouteId();

    int getCarType();

    boolean isPooling();

    boolean isPriority();

    boolean isCarpool();

    int getSeatCount();

    int getPayType();

    String getCouponCode();

    String getStartAddress();

    String getEndAddress();

    String getPassengerPhone();

    DriverOrderMoneyGetReqV2 getMoneyInfo();

    boolean hasOrder(String orderNo);

    void addOrderListener(OrderListener listener);

    void removeOrderListener(OrderListener listener);

    void parseOrderIntent(Intent intent, boolean isThaw, ActionCallback callback);
}
