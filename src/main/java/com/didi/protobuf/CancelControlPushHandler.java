/*
 * Handles cancel-control push messages, key 167. The JSON payload is parsed and checked against
 * the order currently being served. Only when the order ids match is the data sent as a local
 * broadcast. After that the driver is told aloud through TTS if the app is in the foreground, or
 * through a system notification if it is not.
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
import registry.AutoRegistered;
import order.serving2.OrderRepository;
import app.push2.MessageHandler;
import app.tts2.Tts;

/**
 * 强控取消推送
 */
@AutoRegistered
public class CancelControlPushHandler implements MessageHandler {
    @Override
    public int key() {
        return 167;
    }

    @Override
    public void handle(String payload) {
        NOrderInfo order = null;
        try {
            // If reading the serving order throws, order stays null and the order check below
            // drops the message.
            order = OrderRepository.getCurrentServingOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TripCancelControlData data = GsonProvider.getGson().fromJson(payload, TripCancelControlData.class);
        // Gson returns null for an empty payload, so both that case and a push for a different
        // order end here without any broadcast or alert.
        if (data == null || order == null || !order.mOrderId.equals(data.getOid())) {
            return;
        }

        // 发广播出去
        Intent intent = new Intent("action_receive_cancel_control_leave_trip_msg_by_push");
        // TripCancelControlData is put as an extra object, so receivers read it back under the
        // same key.
        intent.putExtra("params_cancel_control_trip_msg", data);
        LocalBroadcastManager
            .getInstance(BaseApplication.getApplication())
            .sendBroadcast(intent);

        // app在前台，播报
        if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())){
            Tts.speakPush(data.getTTSMsg());
        } else {
            // 系统通知保底
            showMessage(data.getNotifyMsg());
        }
    }

    private static void showMessage(String msg) {
        // A blank notify text means no notification at all; the background path then stays silent.
        if (!ViewTextUtils.isBlank(msg)) {
            NotificationHelper.getInstance().sendMessage(msg);
        }
    }
}
