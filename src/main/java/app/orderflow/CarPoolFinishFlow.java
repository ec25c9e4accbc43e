/*
 * Finishes a car-pool order on top of the inherited finish flow, using the order and callback
 * fields it shares with FinishOrderUtil. confirmFinish resets the order status, broadcasts the
 * finish unless the order is paid offline, and then reports the outcome. goTravelNext2 loads an
 * order by id, broadcasts, and clears only when its travel has no cached orders left.
 */
package app.orderflow;

import android.os.Bundle;

import app.core.log.DriverLogger;
import app.order3.OrderCache;
import com.didichuxing.driver.orderflow.IOrderServingCallbacks;
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse;
import com.didiglobal.driver.util.CollectionUtils;

import java.util.List;

public class CarPoolFinishFlow extends FinishOrderUtil{

    @Override
    public void gotoOrderDetailPage2(NFinishOrderResponse response) {
        // If any order is still cached under the same travel id, the callback gets
        // onFinishCancelled instead of onFinishSuccess.
        List orderList = OrderCache.getInstance().getOrdersByTravelId(order.mTravelId);
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderCarPoolUtil " + "gotoOrderDetailPage() orderList Size = " + orderList.size());
        if (CollectionUtils.isListNotEmpty(orderList)) {
            if (callback != null) {
                callback.onFinishCancelled();
            }
        } else {
            if (callback != null) {
                callback.onFinishSuccess(response);
            } else {
                DriverLogger.getInstance().infoDefault("FinishOrderCarPoolUtil " + "CallBack NULL " + " callback = " + callback);
            }
        }
    }

    @Override
    public void confirmFinish(NFinishOrderResponse response) {
        this.resetOrderStatus();
        // Only a mIsOfflinePay value of 1 skips the broadcast; any other value, including 0, sends
        // it.
        if(order.mIsOfflinePay != 1){
            sendFinishBroadcast();
        }
        gotoOrderDetailPage2(response);
    }

    public void goTravelNext2(String oid) {
        // This replaces the inherited order field, so later calls on this instance see the order
        // for oid.
        order = OrderCache.getInstance().getOrder(oid);
        if(order == null){
            return;
        }
        sendFinishBroadcast();

        List orderList = OrderCache.getInstance().getOrdersByTravelId(order.mTravelId);
        DriverLogger.getInstance().infoDefault("FinishOrderCarPoolUtil goTravelNext() orderList Size = " + orderList.size() + "   params oid = " + oid);
        if (!CollectionUtils.isListNotEmpty(orderList)) {
            this.clearOrder2(orderList);
        }
    }

    @Override
    public void start(String oid, IOrderServingCallbacks.ITripEndCallback callback, Bundle bundle) {
        super.start(oid, callback, bundle);
    }
}
