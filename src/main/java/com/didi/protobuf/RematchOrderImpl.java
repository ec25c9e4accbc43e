/*
 * Handles a rematch push. The JSON is parsed with the shared Gson, and for a non-empty oid the
 * order state store is told to handle and then clear that order. OrderRematchActivity is then
 * opened with the message's time, title and content. Exceptions are printed and swallowed.
 */
package com.didi.protobuf;

import android.content.Intent;
import android.text.TextUtils;

import com.didi.gsui.orderflow.rematchorder.OrderRematchActivity;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import orderstate.OrderStateStore;
import app.push2.MessageHandler;
import registry.AutoRegistered;

/**
 * 订单重新匹配推送
 */
@SuppressWarnings("unused")
@AutoRegistered
public class RematchOrderImpl implements MessageHandler {

    @Override
    public int key() {
        return 5000;
    }

    @Override
    public void handle(String data) {

        try {
            RematchOrderModel model = GsonProvider.getGson().fromJson(data, RematchOrderModel.class);

            if (model == null || TextUtils.isEmpty(model.oid)) {
                return;
            }
            // Both store calls run before the screen check and regardless of its result, so state
            // is updated even when no new screen opens.
            OrderStateStore.handleRematchedOrder(model.oid);
            OrderStateStore.clearRematchedOrder(model.oid);
            showRematchOrder(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRematchOrder(RematchOrderModel model) {
        // If the rematch screen is already on top, no second copy is started.
        if (BaseRawActivity.getTopActivity() != null && BaseRawActivity.getTopActivity() instanceof OrderRematchActivity) {
            return;
        }
        Intent intent = new Intent(DriverApplication.getInstance(), OrderRematchActivity.class)
                .putExtra("params_rematched_message_time", model.time)
                .putExtra("params_rematched_message_title", model.title)
                .putExtra("params_rematched_message_content", model.content);
        // Starting an activity from the application context rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DriverApplication.getInstance().startActivity(intent);
    }

    static class RematchOrderModel implements Serializable {

        @SerializedName("oid")
        String oid;
        @SerializedName("time")
        int time;
        @SerializedName("title")
        String title;
        @SerializedName("content")
        String content;

    }
}
