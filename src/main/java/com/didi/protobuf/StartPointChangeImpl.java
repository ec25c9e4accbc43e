/*
 * Applies a passenger's pickup-point change to the order being served. A trailing marker in the
 * payload selects the backup channel and is stripped before the rest is parsed as JSON. When its
 * oid matches the current order, the new start point is written into that order object and
 * announced through an app-local broadcast. The change is also reported to tracking together with
 * the channel type. Null payloads are ignored.
 */
package com.didi.protobuf;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import registry.AutoRegistered;
import order.serving2.OrderRepository;

/**
 * 起点修改（起点变更）推送
 */
@SuppressWarnings("unused")
@AutoRegistered
public class StartPointChangeImpl implements MessageHandler {

    public StartPointChangeImpl() {
    }

    @Override
    public final int key() {
        return 55;
    }

    @Override
    public void handle(String msg) {
        if (msg != null) {
            parseAndExec(msg);
        }
    }

    private void parseAndExec(String msg) {
        int changeType = 1;//主通道
        // Example: a payload of {"oid":"7"}pickup_change_type_backup sets changeType to 2 and
        // leaves {"oid":"7"} for parsing. Without the suffix, changeType stays 1.
        if (msg != null && msg.endsWith("pickup_change_type_backup")) {
            changeType = 2;//走备用通道
            msg = msg.substring(0, msg.length() - "pickup_change_type_backup".length());
        }
        DriverLogger.getInstance().infoDefault("StartPointChangeImpl parseAndExec");

        // This parse sits before the try, so its exceptions go to the caller of handle rather than
        // to the catch below.
        StartPointData startPointData = GsonProvider.getGson().fromJson(msg, StartPointData.class);

        try {
            NOrderInfo orderInfo = OrderRepository.getCurrentServingOrder();
            // A null parse result just skips the update. A null current order throws on mOrderId
            // and ends in the catch.
            if (startPointData != null && TextUtils.equals(startPointData.oid, orderInfo.mOrderId)) {
                DriverLogger.getInstance().infoDefault("StartPointChangeImpl sendBroadcast action_order_modify_by_passenger");
                // The repository's order object is changed in place before the broadcast is sent.
                // The new name becomes both the displayed start name and the navigation start
                // address.
                orderInfo.mFromLat = startPointData.from_lat;
                orderInfo.mFromLng = startPointData.from_lng;
                orderInfo.mNavStartAddr = orderInfo.mFromName = startPointData.from_name;
                orderInfo.driver_late_time = startPointData.driver_late_time;

                Intent intent = new Intent("action_order_modify_by_passenger");
                intent.putExtra("params_oid", startPointData.oid);
                intent.putExtra("params_tts", startPointData.tts);
                intent.putExtra("params_title", startPointData.title);
                intent.putExtra("params_detail", startPointData.detail);
                // Alongside the passenger-facing text, the intent carries a fixed action type and
                // icon id.
                intent.putExtra("params_action_type", 10003);
                intent.putExtra("params_icon_resource_id", 2131233111);

                LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);
                //起点变更事件埋点
                ServingOmegaUtil.trackFrChangeResultSwitch(orderInfo.mOrderId, orderInfo.passenger_id, changeType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class StartPointData implements Serializable {
        @SerializedName("oid")
        public String oid;

        @SerializedName("driver_late_time")
        public long driver_late_time;

        @SerializedName("from_name")
        public String from_name;

        @SerializedName("from_lat")
        public double from_lat;

        @SerializedName("from_lng")
        public double from_lng;

        @SerializedName("from_address")
        public String from_address;

        @SerializedName("detail")
        public String detail;
        @SerializedName("tts")
        public String tts;
        @SerializedName("title")
        public String title;
    }
}
