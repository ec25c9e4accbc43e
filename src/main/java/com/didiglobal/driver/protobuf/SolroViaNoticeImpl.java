/*
 * Handles the push message whose key is 3001. A non-null payload is deserialized with Gson into
 * SolroViaNotice. The notice is then sent as the Serializable extra "params_data" on a local
 * broadcast with action "action_open_ride_notice", using the application context. Any exception
 * during parsing or sending is caught and logged, so a malformed payload produces no broadcast.
 */
package com.didiglobal.driver.protobuf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.push2.MessageHandler;

import com.didichuxing.driver.app.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import registry.AutoRegistered;

import java.io.Serializable;

/**
 * Push handler that turns a JSON payload into a local broadcast carrying an SolroViaNotice.
 */
@AutoRegistered
public class SolroViaNoticeImpl implements MessageHandler {

    public static int STATE_ONE = 1;
    public static int STATE_TWO = 2;

    @Override
    public int key() {
        return 3001;
    }

    @Override
    public void handle(String data) {
        // A null payload is dropped silently, without a log entry.
        if (data != null) {
            parseAndBroadcast(data);
        }
    }

    private void parseAndBroadcast(String data) {
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty or blank string, so in that case the broadcast still
            // goes out with a null extra.
            SolroViaNotice notice = gson.fromJson(data, SolroViaNotice.class);
            Intent intent = new Intent("action_open_ride_notice");
            intent.putExtra("params_data", notice);
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent);
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag("parse open ride notice data err");
        }
    }


    /**
     * Serializable, so the whole object can ride as a single Intent extra.
     */
    public static class SolroViaNotice implements Serializable {

        @SerializedName("msg_type")
        public int type; // 消息state类型

        @SerializedName("pid")
        public String pid;

        @SerializedName("name")
        public String name;

        @SerializedName("avatar")
        public String avatar;
    }
}
