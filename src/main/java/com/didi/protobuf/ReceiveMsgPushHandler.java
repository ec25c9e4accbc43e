/*
 * Handles key-35 message pushes by logging the raw payload and passing it on to local broadcast
 * receivers as it is, without parsing.
 */
package com.didi.protobuf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import registry.AutoRegistered;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;

/**
 * 接收消息
 */
@AutoRegistered
public class ReceiveMsgPushHandler implements MessageHandler {
    @Override
    public int key() {
        return 35;
    }

    @Override
    public void handle(String payload) {
        DriverLogger.getInstance().infoDefault(payload);
        Intent intent = new Intent("action_receive_msg_by_push");
        // The extra is the raw string, so each receiver does its own parsing; a null payload is
        // forwarded as null.
        intent.putExtra("parameter_receive_msg_data_by_push", payload);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }
}
