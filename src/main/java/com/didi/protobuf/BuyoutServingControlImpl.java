/*
 * Forwards each non-null push payload unchanged as a string extra on an app-local broadcast with a
 * fixed action; a null payload is dropped.
 */
package com.didi.protobuf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;

import app.push2.MessageHandler;
import registry.AutoRegistered;

/**
 * 买断服务 push消息分发
 */
@SuppressWarnings("unused")
@AutoRegistered
public class BuyoutServingControlImpl implements MessageHandler {

    @Override
    public void handle(String msg) {
        if (msg != null) {
            // Receivers get the raw text and parse it themselves; nothing is checked here beyond
            // null.
            Intent intent = new Intent("action_receive_buyout_serving_control_push");
            intent.putExtra("params_buyout_serving_control_push", msg);
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);
        }
    }

    @Override
    public int key() {
        return 311;
    }

}
