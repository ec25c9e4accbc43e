/*
 * Handles a trip-cancel control push for the order being served. The payload is parsed into
 * TripCancelControlData, and when its oid matches the current order the whole object is broadcast
 * locally. For UI type 0 it is also voiced by TTS in the foreground, or its notify text is sent
 * through NotificationHelper in the background.
 */
package com.didi.protobuf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.ActivityStateChecker;
import app.push2.MessageHandler;
import registry.AutoRegistered;
import order.serving2.OrderRepository;
import app.tts2.Tts;

/**
 * 司机取消订单管控弹窗文案更新
 */
@SuppressWarnings("unused")
@AutoRegistered
public class TripCancelControlImpl implements MessageHandler {


    @Override
    public int key() {
        return 165;
    }

    @Override
    public void handle(String msg) {
        NOrderInfo orderInfo = null;
        // A failure to read the current order is printed and leaves orderInfo null, which then
        // skips all output.
        try {
            orderInfo = OrderRepository.getCurrentServingOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TripCancelControlData tripCancelControlData = GsonProvider.getGson().fromJson(msg, TripCancelControlData.class);
        // Matching needs a parsed object, a current order and a non-null mOrderId equal to
        // getOid(); otherwise nothing is sent.
        if (tripCancelControlData != null && orderInfo != null && orderInfo.mOrderId.equals(tripCancelControlData.getOid())) {
            Intent intent = new Intent("action_receive_cancel_control_trip_msg_by_push");
            intent.putExtra("params_cancel_control_trip_msg", tripCancelControlData);
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);

            // Other UI types get the broadcast only.
            if (tripCancelControlData.getUiType() == 0) {
                if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())) {
                    Tts.speakPush(tripCancelControlData.getTTSMsg());
                } else {
                    showToastMsg(tripCancelControlData.getNotifyMsg());
                }
            }
        }

    }

    private static void showToastMsg(String msg) {
        // Blank messages are dropped without a notification.
        if (!ViewTextUtils.isBlank(msg)) {
            NotificationHelper.getInstance().sendMessage(msg);
        }
    }

}
