/*
 * Applies passenger-side destination and waypoint changes to the order currently being served, for
 * push key 54. handle parses the JSON and passes the model to applyWayPointChange. That method
 * updates the shared order object in place and broadcasts only if something changed. It then
 * stores the order in OrderCache and logs the update.
 */
package com.didi.protobuf;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.Gson;

import registry.AutoRegistered;
import app.core.log.DriverLogger;
import order.serving2.OrderRepository;
import app.order3.OrderCache;
import app.order3.ServingOrderTracker;
import app.push2.MessageHandler;
import waypoint.WayPointChangeModel;

/**
 * 乘客侧修改目的地/途经点
 */
@AutoRegistered
public class WayPointChangePushHandler implements MessageHandler {
    @Override
    public int key() {
        return 54;
    }

    @Override
    public void handle(String payload) {
        // A null payload is ignored; parse errors are caught, so a malformed push leaves the order
        // untouched.
        if (payload != null) {
            try {
                DriverLogger.getInstance().infoDefault("WayPointChangeImpl parseAndExec source=" + payload);
                WayPointChangeModel wayPointChangeModel = new Gson().fromJson(payload, WayPointChangeModel.class);
                applyWayPointChange(wayPointChangeModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 应用目的地变更
     */
    public void applyWayPointChange(WayPointChangeModel wayPointChangeModel) {
        // Any failure, including no current order, is swallowed and the change is lost.
        try {

            boolean dataChanged = false;
            int action_type = -1;
            final NOrderInfo currentOrder = OrderRepository.getCurrentServingOrder();
            // TextUtils.equals is null-safe, so a model with no oid is applied only if the order's
            // id is null as well.
            if (TextUtils.equals(wayPointChangeModel.oid, currentOrder.mOrderId)) {

                //目的地是否发生变更
                if (wayPointChangeModel.to_lat != 0 && wayPointChangeModel.to_lng != 0) {
                    currentOrder.mToLat = wayPointChangeModel.to_lat;
                    currentOrder.mToLng = wayPointChangeModel.to_lng;
                    currentOrder.mToName = wayPointChangeModel.to_name;
                    // The navigation address is set to the same name as the destination.
                    currentOrder.mNavDestAddr = wayPointChangeModel.to_name;

                    dataChanged = true;
                    action_type = 10001;
                }

                //途经点是否变更
                if (wayPointChangeModel.way_point_info != null) {
                    // The waypoints are replaced only when the order has none or the incoming
                    // version is strictly higher; stored version 3 with incoming 3 is ignored,
                    // while incoming 4 replaces it.
                    if (currentOrder.way_point_info == null || currentOrder.way_point_info.getWayPointsVersion() < wayPointChangeModel.way_point_info.getWayPointsVersion()) {
                        currentOrder.way_point_info = wayPointChangeModel.way_point_info;

                        // If both the destination and the waypoints change, action_type ends as
                        // 10002, because this assignment comes after 10001.
                        dataChanged = true;

                        // 途经点变更
                        action_type = 10002;
                    }
                }

                //数据变更后，发送广播
                if (dataChanged) {
                    DriverLogger.getInstance().infoDefault("WayPointChangeImpl sendBroadcast action_order_modify_by_passenger");
                    long wayPointsVersion = 0;

                    if (wayPointChangeModel.way_point_info != null) {
                        wayPointsVersion = wayPointChangeModel.way_point_info.getWayPointsVersion();
                    }

                    Intent intent = new Intent("action_order_modify_by_passenger");
                    intent.putExtra("params_oid", wayPointChangeModel.oid);
                    intent.putExtra("params_tts", wayPointChangeModel.tts);
                    intent.putExtra("params_title", wayPointChangeModel.title);
                    intent.putExtra("params_detail", wayPointChangeModel.detail);
                    // dataChanged is true only after one of the two assignments, so -1 is never
                    // broadcast.
                    intent.putExtra("params_action_type", action_type);
                    LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);
                }

                // 存储
                OrderCache.getInstance().addOrder(currentOrder);
                // This line and the cache write above run whenever the order ids match, even when
                // nothing changed.
                ServingOrderTracker.getInstance().logUpdateServingOrder(7, currentOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
