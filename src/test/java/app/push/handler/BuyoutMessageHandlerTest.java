package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/**
 * The buyout push (key 175), as the registry hands it to the push parser: its Base64 JSON's
 * message box is broadcast to the message area, with the push time or, lacking one, the time now.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyoutMessageHandlerTest {

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    @Test
    public void theMessageBoxIsBroadcastWithItsPushTimeOrTheTimeNow() throws Exception {
        List<JSONObject> announced = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    announced.add(new JSONObject(intent.getStringExtra("msg_extra_text")));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.registerReceiver(receiver, new IntentFilter("msg_action_announce"));
        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 175) {
                handler = each;
            }
        }
        assertNotNull(handler);

        handler.handle(encode("{\"msgbox\":{\"title\":\"Hourly shift\",\"content\":\"Starts at 9\"},\"pushTime\":1700000000000}"));
        long before = System.currentTimeMillis();
        handler.handle(encode("{\"msgbox\":{\"title\":\"Hourly shift\",\"content\":\"Ended\"}}"));
        handler.handle(encode("{not json"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        broadcasts.unregisterReceiver(receiver);

        assertEquals(2, announced.size());
        assertEquals("Hourly shift", announced.get(0).getString("title"));
        assertEquals("Starts at 9", announced.get(0).getString("content"));
        assertEquals(1700000000000L, announced.get(0).getLong("push_time"));
        assertEquals("Ended", announced.get(1).getString("content"));
        assertTrue(announced.get(1).getLong("push_time") >= before - 1000);
    }
}
