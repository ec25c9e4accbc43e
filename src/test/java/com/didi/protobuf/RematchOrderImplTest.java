package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.gsui.orderflow.rematchorder.OrderRematchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/** The rematch push (key 5000), as the registry hands it to the push parser: the rematch page opens with the push's text; a push without an order opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class RematchOrderImplTest {

    @Test
    public void theRematchPageOpensWithThePushsText() {
        Application app = RuntimeEnvironment.getApplication();
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 5000) {
                handler = each;
            }
        }
        assertNotNull(handler);

        handler.handle("{\"title\":\"No order\"}");
        assertNull(shadowOf(app).getNextStartedActivity());

        handler.handle("{\"oid\":\"o9\",\"time\":5,\"title\":\"New trip\",\"content\":\"You were rematched\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OrderRematchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("params_rematched_message_time", 0));
        assertEquals("New trip", started.getStringExtra("params_rematched_message_title"));
        assertEquals("You were rematched", started.getStringExtra("params_rematched_message_content"));
    }
}
