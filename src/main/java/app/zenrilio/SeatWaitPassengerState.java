/*
 * Wait-for-passenger state for the seat flow that logs entry and exit. On new data it calls
 * proceed, but only when OrderCache holds a current order. On a charge response it runs the base
 * handling first. Then it records a tracking event if the route list is empty and stores the route
 * list.
 */
package app.zenrilio;

import android.os.Bundle;

import com.didichuxing.driver.orderflow.common.net.model.NOrderBeginChargeResponse;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;

import app.core.log.DriverLogger;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;
import app.orderflow.RoutePlanUtil;
import app.orderstate.BaseWaitPassengerState;

public class SeatWaitPassengerState extends BaseWaitPassengerState{

    @Override
    public void onEnter(Bundle args) {
        super.onEnter(args);
        DriverLogger.getInstance().infoMessage("SeatWaitPassengerState enter");
    }

    @Override
    public void onExit() {
        super.onExit();
        DriverLogger.getInstance().infoMessage("SeatWaitPassengerState exit");
    }

    @Override
    protected void onNewData(Bundle data) {
        // 没有订单就不作处理
        NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();
        if (currentOrder == null) {
            return;
        }
        proceed();
    }

    @Override
    protected void handleChargeResponse(NOrderBeginChargeResponse response, String orderId) {
        super.handleChargeResponse(response, orderId);
        // A null response skips both tracking and route storage.
        if (response != null) {
            if (!CollectionUtils.isListNotEmpty(response.routeList)) {
                // The route list is still passed to RoutePlanUtil after this, even when empty.
                DriverTracker.trackRouteListNull(4);
            }
            //设置路线信息
            RoutePlanUtil.setRoutePlanList(response.routeList);

        }
    }
}
