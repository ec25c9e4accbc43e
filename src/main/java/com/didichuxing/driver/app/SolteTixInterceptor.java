/*
 * Decides whether an order-scene update must be dropped by checking what OrderCache currently
 * holds. Each block is sent to DriverTracker with reason code 1 (empty cache), 2 (wrong type) or 3
 * (repeated push token), then logged and reported through ErrorReporter. lastPushToken is
 * per-instance state, so repeats are detected only across calls on the same interceptor.
 */
package com.didichuxing.driver.app;

import android.os.Bundle;

import app.order.phoneprotect.DriverTracker;
import app.core.log.DriverLogger;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;
import iz.OrderCache;
import monitor.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

class SolteTixInterceptor {

    /**
     * Written only when a call returns false, so a blocked push never moves it.
     */
    private String lastPushToken; // 记录最后有效的pushToken


    /**
     * Returns true to stop the scene. It blocks when there is no cached order, when the cached
     * value is not a SolteTix, or when the same push token repeats.
     */
    public boolean shouldInterrupt(Bundle bundle) {

        Object apiOrder = OrderCache.getCachedValue();
        // Shared by the two later reporting branches; the empty-cache branch reports with null
        // params.
        Map<String, Object> params = new HashMap<>();
        String orderId = null;

        if (apiOrder == null) {
            // 没有订单，数据异常
            DriverTracker.trackOrderSceneInterrupt(bundle, "", "", 1);
            String msg = "SolteTixSceneInterrupt interrupt"
                + ", SolteTixCache.getBaseOrderModel() is null";
            DriverLogger.getInstance().logWithDefaultTag(msg);
            ErrorReporter.getInstance().report("SolteTixCache.getBaseOrderModel() is null", null);
            return true;
        }

        // Interrupt reason 2: the cache holds a cancelled order, an already-taken order or a grab
        // result in place of a SolteTix. The order id stays null for any other type.
        if (!(apiOrder instanceof SolteTix)) {
            // 订单数据异常
            String msg;
            if (apiOrder instanceof OrderCancelled) {
                orderId = ((OrderCancelled) apiOrder).mOrderId;
                msg = "original order is cancelled";
            } else if (apiOrder instanceof OrderStrived) {
                orderId = ((OrderStrived) apiOrder).mOrderId;
                msg = "original order is strived";
            } else if (apiOrder instanceof StriveOrderResult) {
                orderId = ((StriveOrderResult) apiOrder).getOrderID();
                msg = "original order is striveOrderResult";
            } else {
                msg = "";
            }
            // orderId is still null here when the cached object matches none of the three known
            // types.
            DriverTracker.trackOrderSceneInterrupt(bundle, orderId, "", 2);
            DriverLogger.getInstance().logWithDefaultTag(
                "SolteTixSceneInterrupt interrupt, SolteTixCache.getBaseOrderModel() is not SolteTix "
                + msg + ", order_id:" + orderId);
            params.put("被拦截的order_id", orderId);
            ErrorReporter.getInstance().report(msg, params);
            return true;
        }

        SolteTix model = (SolteTix) apiOrder;
        // 同一个push，不需要刷新
        if (ViewTextUtils.equalsNullSafe(model.mPushToken, lastPushToken) && !bundle.getBoolean("broad_order_rebuild", false)) {
            DriverTracker.trackOrderSceneInterrupt(bundle, model.mOid, model.mPushToken, 3);
            String msg = "SolteTixSceneInterrupt interrupt, same push_token:" + lastPushToken;
            DriverLogger.getInstance().logWithDefaultTag(msg);
            params.put("被拦截的push_token", lastPushToken);
            params.put("被拦截的order_id", model.mOid);
            ErrorReporter.getInstance().report("same push_token ", params);
            return true;
        }

        // Stored only after every check passes. Example: token A passes and is stored, a second
        // push with A and no rebuild flag is blocked with code 3, and a push with B passes and
        // replaces it.
        lastPushToken = model.mPushToken;
        return false;
    }
}
