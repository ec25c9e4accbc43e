/*
 * Resolves the order used to enter the serving page, compares the cached current order with the
 * "params_oid" extra, and can reset order state. checkOrderOnEntry resolves, persists and
 * publishes the order, then notifies status 1; it throws when no order can be found.
 */
package com.didiglobal.driver.main.serving;

import android.content.Intent;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.LocationFacade;

import java.util.HashMap;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;

import app.orderflow.RoutePlanUtil;

import app.context.TrackerProvider;

import app.proxy.LocalOrderNotifier;

public class ServingOrderHelper {

    /**
     * No cached order: fetch by the pushed id, which may be null. Cached id differs from a
     * non-blank pushed id: report the mismatch and fetch the pushed order. Otherwise the cached
     * order is saved again.
     */
    private NOrderInfo resolveOrder(Intent extras) {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();

        // 从Intent中解析订单参数
        String pushedOid = null;
        if (extras != null) {
            pushedOid = extras.getStringExtra("params_oid");
        }

        if (order == null) { // 当前订单为空，重新获取
            order = fetchOrder(pushedOid);
        } else if (!ViewTextUtils.isBlank(pushedOid)
                && !pushedOid.equals(order.mOrderId)) {
            final HashMap<String, Object> params = new HashMap<>(2);
            params.put("cache_order", order.mOrderId);
            params.put("serving_order", pushedOid);
            TrackerProvider.byName("flutter_serving")
                    .reportEvent("行程中订单", "进入行程中的订单和缓存的当前订单不一致", params);
            order = fetchOrder(pushedOid);
        } else {
            OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        }

        return order;
    }

    /**
     * The fetched order is written as current even when it is null.
     */
    private NOrderInfo fetchOrder(String orderId) {
        NOrderInfo order = OrderCache.getInstance().getOrder(orderId);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        ServingOrderTracker.getInstance().logUpdateServingOrder(19, order);

        return order;
    }

    private void updateLocationInterval() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }
        int orderStatus = order.getStatusCode();

        // Only statuses 1, 2 and 1024 switch location to high frequency; other statuses leave the
        // interval unchanged.
        if (orderStatus == 1 ||
                orderStatus == 2 ||
                orderStatus == 1024
        ) {
            LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        }
    }

    public void clearOrderState(boolean clearCurrentOrder) {
        if (clearCurrentOrder) {
            OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        }
        RoutePlanUtil.setRoutePlanList(null);
        LocalOrderNotifier.getInstance().setOrder(null);
        LocalOrderNotifier.getInstance().clear();
    }


    public void checkOrderOnEntry(Intent extras) throws Exception {
        NOrderInfo order = resolveOrder(extras);

        // A null order reports an error and throws; notifyStatus is not reached.
        if (order == null) {
            TrackerProvider.byName("flutter_serving")
                    .reportError("进入Flutter行程中被订单不存在校验拦截", "ServingFlutterClient校验失败");
            throw new Exception("order can not be null");
        } else {
            LocalOrderNotifier.getInstance().setOrder(OrderCache.getInstance().getCurrentOrder());
        }

        LocalOrderNotifier.getInstance().notifyStatus(1);
    }

    public void refreshLocation() {
        updateLocationInterval();
    }
}
