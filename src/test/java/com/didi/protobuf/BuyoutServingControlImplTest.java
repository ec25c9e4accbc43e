package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/** The buyout serving-control push (key 311), as the registry hands it to the push parser: the serving page hears it. */
@RunWith(RobolectricTestRunner.class)
public class BuyoutServingControlImplTest {

    @Test
    public void thePushIsBroadcastAsItCameAndAnEmptyOneIsDropped() {
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("params_buyout_serving_control_push"));
            }
        }, new IntentFilter("action_receive_buyout_serving_control_push"));
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 311) {
                handler = each;
            }
        }
        assertNotNull(handler);

        handler.handle("{\"oid\":\"o7\",\"control\":1}");
        handler.handle(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals("{\"oid\":\"o7\",\"control\":1}", heard.get(0));
    }
}
