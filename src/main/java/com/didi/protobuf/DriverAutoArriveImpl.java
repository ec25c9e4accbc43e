/*
 * Handles a push listing per-order arrival entries. When a serving order exists, the JSON is
 * parsed and the entry whose localId matches that order is picked. An arrival flag of 1 on that
 * entry sends an app-local broadcast with no extras. Null payloads are ignored, and any parse or
 * lookup exception is logged with a fixed message instead of propagating.
 */
package com.didi.protobuf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import registry.AutoRegistered;
import order.serving2.OrderRepository;

/**
 * 司机自动到达推送
 */
@SuppressWarnings("unused")
@AutoRegistered
public class DriverAutoArriveImpl implements MessageHandler {

    @Override
    public int key() {
        return 310;
    }

    @Override
    public void handle(String data) {
        if (data != null) {
            checkAutoArrive(data);
        }
    }

    private void checkAutoArrive(String data) {
        try {
            NOrderInfo orderInfo =  OrderRepository.getCurrentServingOrder();
            if (orderInfo != null) {
                DriverAutoArriveResponse driverAutoArriveResponse = new Gson().fromJson(data, DriverAutoArriveResponse.class);
                DriverAutoArriveOrder arriveOrder = null;
                // Takes the first non-null entry matching the current order id. A missing list, or
                // an entry with a null localId, throws and ends in the catch.
                for (DriverAutoArriveOrder order : driverAutoArriveResponse.driverAutoArriveOrderList) {
                    if (order != null && order.orderId.equals(orderInfo.mOrderId)){
                        arriveOrder = order;
                        break;
                    }
                }
                // Only the exact value 1 counts; no matching entry, or any other value, sends
                // nothing.
                if (arriveOrder != null && arriveOrder.isAutoArrive == 1) {
                    sendAutoArriveBroadcast();
                }
            }
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag("parse DriverAutoArriveImpl data failed");
        }
    }

    private void sendAutoArriveBroadcast() {
        Intent intent = new Intent("push_msg_driver_auto_arrive");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    class DriverAutoArriveResponse {

        /**
         * Gson fills this from the payload's array under that key; an absent key leaves the field
         * null.
         */
        @SerializedName("peerCoordinateInfos")
        public List<DriverAutoArriveOrder> driverAutoArriveOrderList;
    }

    class DriverAutoArriveOrder{

        @SerializedName("localId")
        public String orderId;
        @SerializedName("isArrivedLimited_")
        public int isAutoArrive;
        @SerializedName("waitTime")
        public int waitTime;
        @SerializedName("distance")
        public double distance;
    }
}
