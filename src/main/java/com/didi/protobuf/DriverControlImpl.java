/*
 * Acts on control instructions pushed for the order being served. The JSON payload is parsed, and
 * only when its order_id equals the current serving order's id does type choose the output. Type 1
 * speaks tts_msg. Type 2 sends notify_msg while the app is in the background, or shows a dialog
 * with alert_msg over the top activity in the foreground. Any other type does nothing, and
 * exceptions are logged with a fixed message.
 */
package com.didi.protobuf;

import android.text.TextUtils;
import android.view.View;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import driver.support.ActivityStateChecker;
import config.AppConfig;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import registry.AutoRegistered;
import order.serving2.OrderRepository;
import app.tts2.Tts;

/**
 * 管控指令推送
 */
@SuppressWarnings("unused")
@AutoRegistered
public class DriverControlImpl implements MessageHandler {

    @Override
    public int key() {
        return 3000;
    }

    @Override
    public void handle(String data) {
        if (data != null) {
            handleControl(data);
        }
    }

    private static void handleControl(String data) {
        try {
            DriverControlData model = new Gson().fromJson(data, DriverControlData.class);
            NOrderInfo orderInfo = OrderRepository.getCurrentServingOrder();
            // TextUtils.equals tolerates null ids. A null model or a null current order, however,
            // makes this line throw, and the catch turns that into the log line.
            if (TextUtils.equals(model.order_id, orderInfo.mOrderId)) {
                if (model.type == 1) {
                    Tts.speakPush(model.tts_msg);
                } else if (model.type == 2) {
                    // The background branch returns after notifying, so the dialog code below runs
                    // only in the foreground.
                    if (!ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())) {
                        if (!ViewTextUtils.isBlank(model.notify_msg) && AppConfig.getInstance().isNoticeEnabled()) {
                            NotificationHelper.getInstance().sendMessage(model.notify_msg);
                        }
                        return;
                    }
                    BaseRawActivity topActivity = BaseRawActivity.getTopActivity();
                    // Both type 2 outputs also need AppConfig notices enabled and non-blank text.
                    // With no top activity, the instruction is dropped.
                    if (topActivity != null && !ViewTextUtils.isBlank(model.alert_msg) && AppConfig.getInstance().isNoticeEnabled()) {
                        CommonDialog.Builder dialog= new CommonDialog.Builder(topActivity);
                        String okText = ViewTextUtils.getStringRes(2131823471);
                        dialog.setMessage(model.alert_msg).setConfirmText(okText).setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
                    }
                }
            }
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag("parse driver control data err");
        }
    }


    /**
     * Field names match the JSON keys one to one; type selects the branch in handleControl.
     */
    class DriverControlData {
        @SerializedName("order_id")
        public String order_id;

        @SerializedName("type")
        public int type;

        @SerializedName("tts_msg")
        public String tts_msg;

        @SerializedName("notify_msg")
        public String notify_msg;

        @SerializedName("alert_msg")
        public String alert_msg;
    }
}
