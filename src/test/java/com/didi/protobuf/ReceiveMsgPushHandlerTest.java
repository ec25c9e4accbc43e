package com.didi.protobuf;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/** The push handler for plain messages, found as the push parser finds handlers: by key in the registry. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveMsgPushHandlerTest {

    @Test
    public void aPlainMessageIsHandedOnAsALocalBroadcast() {
        String[] got = new String[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent.getStringExtra("parameter_receive_msg_data_by_push");
            }
        }, new IntentFilter("action_receive_msg_by_push"));

        for (MessageHandler handler : ServiceLocator.of(MessageHandler.class)) {
            if (handler.key() == 35) {
                handler.handle("{\"msg\":\"hi\"}");
            }
        }
        ShadowLooper.idleMainLooper();

        assertEquals("{\"msg\":\"hi\"}", got[0]);
    }
}
