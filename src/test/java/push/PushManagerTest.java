package push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.config.SolteTixConfigStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import static org.robolectric.Shadows.shadowOf;

/**
 * Push listeners as the order and message code registers them with PushManager: an app push reaches
 * the listeners of its payload type as the whole frame, another message the listeners of its message
 * type, and an unregistered listener gets nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private static final int APP_PUSH = MsgType.kMsgTypeAppPushMessageReq.getValue();

    private static class Collecting extends PushListener {
        final List<byte[]> received = new ArrayList<>();

        Collecting(int msgType, int payloadType) {
            super(msgType, payloadType);
        }

        @Override
        public void onReceive(byte[] payload) {
            received.add(payload);
        }
    }

    private static byte[] frame(PushMessageType type, String body) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(ByteString.encodeUtf8(body)).build().toByteArray();
    }

    /**
     * The app's start registers the order code's listeners for the same payload types; with a
     * serial order id left pending by an earlier test they take the serial path, which this
     * frame's body does not pass.
     */
    @Before
    public void setUp() throws Exception {
        SolteTixConfigStore.getInstance().setSerialOrderId("");
        // Listeners that earlier tests registered on the same payload types (and never removed)
        // would get this test's frames too: they are set aside while it runs.
        Map<Object, List<Object>> callbacks = callbacks();
        for (Map.Entry<Object, List<Object>> entry : callbacks.entrySet()) {
            saved.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        callbacks.clear();
    }

    @After
    public void tearDown() throws Exception {
        Map<Object, List<Object>> callbacks = callbacks();
        callbacks.clear();
        for (Map.Entry<Object, List<Object>> entry : saved.entrySet()) {
            callbacks.put(entry.getKey(), new java.util.concurrent.CopyOnWriteArrayList<>(entry.getValue()));
        }
    }

    private final Map<Object, List<Object>> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static Map<Object, List<Object>> callbacks() throws Exception {
        Field field = PushClient.class.getDeclaredField("callbacks");
        field.setAccessible(true);
        return (Map<Object, List<Object>>) field.get(PushClient.getInstance());
    }

    @Test
    public void anAppPushGoesToTheListenersOfItsPayloadTypeUntilTheyUnregister() throws Exception {
        Collecting cancelled = new Collecting(APP_PUSH, PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue());
        Collecting strived = new Collecting(APP_PUSH, PushMessageType.kPushMessageTypeDriverOrderStrivedReq.getValue());
        PushManager.getInstance().register(cancelled);
        PushManager.getInstance().register(strived);

        byte[] sent = frame(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, "o1");
        PushClient.getInstance().dispatch(APP_PUSH, sent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cancelled.received.size());
        BinaryMsg got = new Wire().parseFrom(cancelled.received.get(0), BinaryMsg.class);
        assertEquals(PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue(), got.type.intValue());
        assertEquals("o1", got.payload.utf8());
        assertEquals(0, strived.received.size());

        PushManager.getInstance().unregister(cancelled);
        PushClient.getInstance().dispatch(APP_PUSH, sent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled.received.size());
        PushManager.getInstance().unregister(strived);
    }

    @Test
    public void aListenerRegisteredTwiceGetsEachPushOnceAndNoneAfterUnregister() {
        int dispatchType = MsgType.kMsgTypeDispatchSvrNoRspReq.getValue();
        Collecting listener = new Collecting(dispatchType, PushListener.DEFAULT_PAYLOAD_TYPE);
        PushManager.getInstance().register(listener);
        PushManager.getInstance().register(listener);

        byte[] body = {1, 2, 3};
        PushClient.getInstance().dispatch(dispatchType, body);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.received.size());

        PushManager.getInstance().unregister(listener);
        PushClient.getInstance().dispatch(dispatchType, body);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.received.size());
    }

    @Test
    public void anotherMessageGoesToTheListenersOfItsMessageType() {
        int dispatchType = MsgType.kMsgTypeDispatchSvrNoRspReq.getValue();
        Collecting listener = new Collecting(dispatchType, PushListener.DEFAULT_PAYLOAD_TYPE);
        PushManager.getInstance().register(listener);

        byte[] body = {7, 8, 9};
        PushClient.getInstance().dispatch(dispatchType, body);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.received.size());
        assertArrayEquals(body, listener.received.get(0));
        PushManager.getInstance().unregister(listener);
    }
}
