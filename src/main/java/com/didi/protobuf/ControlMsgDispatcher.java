/*
 * Spreads a control message through the app. It is logged and handed unchanged to local broadcast
 * receivers. It is also recorded under a fixed key when the serving toggle is on for the current
 * order. While the app is in the background, it is additionally parsed as JSON so its text field
 * can be sent through NotificationHelper.
 */
package com.didi.protobuf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.orderflow.common.net.model.MsgBoxData;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.ActivityStateChecker;
import pay.LogProxy;
import app.core.log.DriverLogger;
import app.toggle2.ServingToggleManager;

public class ControlMsgDispatcher {
    public ControlMsgDispatcher() {
    }

    private static void showToast(String msg) {
        // Blank text is skipped, so a message without text produces no notification.
        if (!ViewTextUtils.isBlank(msg)) {
            NotificationHelper.getInstance().sendMessage(msg);
        }
    }

    public static void dispatch(String msg) {
        DriverLogger.getInstance().infoDefault(msg);
        Intent intent = new Intent("action_receive_control_msg_by_push");
        intent.putExtra("parameter_receive_msg_data_by_push", msg);
        if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
            LogProxy.getInstance().logKeyValue("MsgBoxPushEventKey", msg);
        }

        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);

        // Parsing happens only after the broadcast, so a malformed or null payload still reaches
        // receivers. Any exception here, including one from a null parse result, is printed and
        // swallowed.
        try {
            if (!ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())) {
                MsgBoxData.GetMsgBox getMsgBox = GsonProvider.getGson().fromJson(msg, MsgBoxData.GetMsgBox.class);
                showToast(getMsgBox.text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
