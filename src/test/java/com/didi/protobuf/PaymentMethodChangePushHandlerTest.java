package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.protobuf.model.PaymentMethodChangedModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/** The payment-method push (key 321), as the registry hands it to the push parser: the order pages hear of the change. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodChangePushHandlerTest {

    @Test
    public void theChangeIsBroadcastAndAnUnreadablePushIsDropped() {
        List<PaymentMethodChangedModel> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add((PaymentMethodChangedModel) intent.getSerializableExtra("extra_push_data"));
            }
        }, new IntentFilter("action_payment_method_change"));
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 321) {
                handler = each;
            }
        }
        assertNotNull(handler);

        handler.handle("{\"oid\":\"o9\",\"title\":\"Paid in cash\",\"front_time\":5}");
        handler.handle("not json");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals("o9", heard.get(0).oid);
        assertEquals("Paid in cash", heard.get(0).title);
        assertTrue(heard.get(0).front_time == 5);
    }
}
