package app.net.multicloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.push.listener.PushMessageListener;
import com.didiglobal.driver.core.sdk.push.listener.PushConnStateListener;

import okio.ByteString;

/**
 * The app pushes that the router registers for: a common message goes to the parser, a broadcast
 * and a pay message are announced locally as their whole frame, the pay one marked as pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageRouterTest {

    private static final int APP_PUSH = MsgType.kMsgTypeAppPushMessageReq.getValue();

    private static byte[] frame(PushMessageType type, ByteString payload) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(payload).build().toByteArray();
    }

    /**
     * Takes the router's listeners off the push client and the connection, however often the
     * start-ups of earlier tests in this process registered them (the PushRegister job).
     */
    public static void dropRouterListeners() {
        List<Object> own = new ArrayList<>();
        for (String name : new String[]{"commonMsgListener", "broadcastListener", "payListener", "imMsgListener"}) {
            own.add(ReflectionHelpers.getField(PushMessageRouter.getInstance(), name));
        }
        Map<?, List<Object>> callbacks = ReflectionHelpers.getField(PushClient.getInstance(), "callbacks");
        for (List<Object> list : callbacks.values()) {
            list.removeIf(callback -> callback.getClass().getName().equals("push.PushListenerAdapter")
                    && own.contains(ReflectionHelpers.getField(callback, "listener")));
        }
        app.push.core.PushManager connection = app.push.core.PushManager.getInstance();
        Map<PushMessageListener, ?> listeners = ReflectionHelpers.getField(ReflectionHelpers.getField(connection, "channel"), "listeners");
        for (PushMessageListener listener : new ArrayList<>(listeners.keySet())) {
            if (listener instanceof PushConnStateListener) {
                connection.removeListener(listener);
            }
        }
    }

    @Before
    @After
    public void cleanUp() {
        dropRouterListeners();
    }

    @Test
    public void commonMessagesAreParsedAndAnnouncementsBroadcast() throws Exception {
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("msg_action_announce");
        filter.addAction("action_open_ride_notice");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter);
        PushMessageRouter.getInstance().register();

        byte[] notice = new CommonMsgReq(3001, "{\"msg_type\":2,\"pid\":\"p7\",\"name\":\"Ana\"}").toByteArray();
        PushClient.getInstance().dispatch(APP_PUSH, frame(PushMessageType.kPushMessageTypeCommonMsgReq, ByteString.of(notice)));
        byte[] broadcast = frame(PushMessageType.kPushMessageTypeDriverMsgBroadcastReq, ByteString.encodeUtf8("news"));
        PushClient.getInstance().dispatch(APP_PUSH, broadcast);
        PushClient.getInstance().dispatch(APP_PUSH, frame(PushMessageType.kPushMessageTypeDriverMsgPayReq, ByteString.encodeUtf8("paid")));
        shadowOf(Looper.getMainLooper()).idle();

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        assertEquals(3, received.size());
        assertEquals("action_open_ride_notice", received.get(0).getAction());
        Intent news = received.get(1);
        assertEquals("msg_action_announce", news.getAction());
        assertEquals(false, news.getBooleanExtra("msg_pay", true));
        BinaryMsg sent = new Wire().parseFrom(news.getByteArrayExtra("msg_extra_protobuf_bytes"), BinaryMsg.class);
        assertEquals("news", sent.payload.utf8());
        assertEquals(true, received.get(2).getBooleanExtra("msg_pay", false));
    }
}
