/*
 * Handles payment-method-change pushes, key 321. The JSON payload is parsed into
 * PaymentMethodChangedModel, and the result goes to local broadcast receivers under the action
 * "action_payment_method_change". An empty payload is logged and dropped. A parse error is caught
 * and logged, so nothing is broadcast.
 */
package com.didi.protobuf;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.protobuf.model.PaymentMethodChangedModel;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.GsonProvider;

import registry.AutoRegistered;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;

/**
 * 支付方式变更
 */
@AutoRegistered
public class PaymentMethodChangePushHandler implements MessageHandler {
    @Override
    public int key() {
        return 321;
    }

    @Override
    public void handle(String payload) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches Gson.
        if (TextUtils.isEmpty(payload)) {
            DriverLogger.getInstance().logWithDefaultTag("PMC data is empty ");
            return;
        }

        PaymentMethodChangedModel pushData = null;
        try {
            pushData = GsonProvider.getGson().fromJson(payload, PaymentMethodChangedModel.class);
        } catch (Exception e) {
            // On a parse failure pushData stays null and the null check below stops the flow.
            e.printStackTrace();
            DriverLogger.getInstance().logWithDefaultTag("PMC parse error ");
        }
        if (pushData == null) {
            return;
        }

        // 广播传回去处理
        Intent intent = new Intent("action_payment_method_change");
        // The model is Serializable, which lets it travel as an extra; receivers read it back with
        // the key "extra_push_data".
        intent.putExtra("extra_push_data", pushData);
        LocalBroadcastManager
                .getInstance(DriverApplication.getInstance().getApplicationContext())
                .sendBroadcast(intent);
    }
}
