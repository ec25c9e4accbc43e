package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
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

/** The control-message push (key 168), as the registry hands it to the push parser: the serving page hears it, even when it does not parse. */
@RunWith(RobolectricTestRunner.class)
public class ControlMsgPushImplTest {

    @Test
    public void theMessageIsBroadcastAsItCameWhetherItParsesOrNot() throws InterruptedException {
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("parameter_receive_msg_data_by_push"));
            }
        }, new IntentFilter("action_receive_control_msg_by_push"));
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 168) {
                handler = each;
            }
        }
        assertNotNull(handler);

        handler.handle("{\"oid\":\"o3\",\"type\":2,\"text\":\"Route changed\"}");
        handler.handle("not json");
        shadowOf(Looper.getMainLooper()).idle();
        // In the background the text is also posted as a notification, on the background executor:
        // it is waited for, so that it is not posted into the next test.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 250 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
        }

        assertEquals(2, heard.size());
        assertEquals("{\"oid\":\"o3\",\"type\":2,\"text\":\"Route changed\"}", heard.get(0));
        assertEquals("not json", heard.get(1));
    }
}
