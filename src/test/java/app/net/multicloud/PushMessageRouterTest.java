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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void commonMessagesAreParsedAndAnnouncementsBroadcast() throws Exception {
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("msg_action_announce");
        filter.addAction("action_open_ride_notice");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        PushMessageRouter.getInstance().register();

        byte[] notice = new CommonMsgReq(3001, "{\"msg_type\":2,\"pid\":\"p7\",\"name\":\"Ana\"}").toByteArray();
        PushClient.getInstance().dispatch(APP_PUSH, frame(PushMessageType.kPushMessageTypeCommonMsgReq, ByteString.of(notice)));
        byte[] broadcast = frame(PushMessageType.kPushMessageTypeDriverMsgBroadcastReq, ByteString.encodeUtf8("news"));
        PushClient.getInstance().dispatch(APP_PUSH, broadcast);
        PushClient.getInstance().dispatch(APP_PUSH, frame(PushMessageType.kPushMessageTypeDriverMsgPayReq, ByteString.encodeUtf8("paid")));
        shadowOf(Looper.getMainLooper()).idle();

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
