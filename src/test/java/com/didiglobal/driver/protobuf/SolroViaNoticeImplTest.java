package com.didiglobal.driver.protobuf;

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

/**
 * The registry's handler for the ride notice push (key 3001) hands the notice on as a local
 * broadcast; a body that isn't JSON sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SolroViaNoticeImplTest {

    @Test
    public void aPushedNoticeIsBroadcastAndABadBodyIsDropped() {
        List<SolroViaNoticeImpl.SolroViaNotice> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add((SolroViaNoticeImpl.SolroViaNotice) intent.getSerializableExtra("params_data"));
            }
        }, new IntentFilter("action_open_ride_notice"));
        MessageHandler handler = null;
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == 3001) {
                handler = candidate;
            }
        }
        assertNotNull(handler);

        handler.handle("{\"msg_type\":2,\"pid\":\"p7\",\"name\":\"Ana\"}");
        handler.handle("not json");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(2, received.get(0).type);
        assertEquals("p7", received.get(0).pid);
        assertEquals("Ana", received.get(0).name);
    }
}
