package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverMsgBroadcastReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverMsgPayReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.core.support.model.BroadcastAnnounce;
import com.didiglobal.driver.core.support.model.TextAnnounce;
import com.squareup.wire.Wire;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.net.multicloud.PushMessageRouter;
import okio.ByteString;

/**
 * The announcement pushes: the router announces a broadcast or pay frame locally, and the parser
 * turns the frame into the announcement its show type asks for; a pay push is also announced as
 * a payment of its order. Messages that are not the message center's ("imc#") give none.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageParserTest {

    private final List<Intent> received = new ArrayList<>();

    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    private static BinaryMsg frame(PushMessageType type, byte[] payload) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(ByteString.of(payload)).build();
    }

    @Test
    public void aBroadcastPushBecomesTheAnnouncementOfItsShowType() throws Exception {
        listen("msg_action_announce");
        PushMessageRouter.getInstance().register();
        DriverMsgBroadcastReq.Builder req = new DriverMsgBroadcastReq.Builder();
        req.msg_id = "imc#7";
        req.showType = 2;
        req.title = "Airport";
        req.text = "Long queue at the airport";
        req.voiceUrl = "http://localhost/voice.mp3";
        req.needShow = 0;
        req.pushTime = 1700000000L;
        PushClient.getInstance().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                frame(PushMessageType.kPushMessageTypeDriverMsgBroadcastReq, req.build().toByteArray()).toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        // The router may have been registered by an earlier test too: each registration announces.
        assertFalse(received.isEmpty());
        BinaryMsg announced = new Wire().parseFrom(received.get(0).getByteArrayExtra("msg_extra_protobuf_bytes"), BinaryMsg.class);
        BroadcastAnnounce announce = (BroadcastAnnounce) PushMessageParser.parseBinaryMsg(announced);
        assertEquals("Long queue at the airport", announce.getContent());
        assertEquals("http://localhost/voice.mp3", announce.getVoiceUrl());
        assertEquals(1700000000L, announce.getPushTime());
        assertFalse(announce.isNeedShow());
        JSONObject stored = new JSONObject(announce.toJsonString());
        assertEquals("Long queue at the airport", stored.getString("content"));

        req.showType = 1;
        req.urgent = 2;
        TextAnnounce popup = (TextAnnounce) PushMessageParser.parseBinaryMsg(
                frame(PushMessageType.kPushMessageTypeDriverMsgBroadcastReq, req.build().toByteArray()));
        assertEquals(2, popup.getMsgType());
        assertEquals("Long queue at the airport", popup.getContent());

        req.msg_id = "ops#1";
        assertNull(PushMessageParser.parseBinaryMsg(
                frame(PushMessageType.kPushMessageTypeDriverMsgBroadcastReq, req.build().toByteArray())));
    }

    @Test
    public void aPayPushAnnouncesThePaymentAndATextAnnouncement() {
        listen("ACTION_GET_PAYMENT");
        DriverMsgPayReq.Builder req = new DriverMsgPayReq.Builder();
        req.oid = "o42";
        req.msg_id = "imc#9";
        req.showType = 2;
        req.text = "The passenger paid";

        TextAnnounce announce = (TextAnnounce) PushMessageParser.parseBinaryMsg(
                frame(PushMessageType.kPushMessageTypeDriverMsgPayReq, req.build().toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, announce.getShowType());
        assertEquals("The passenger paid", announce.getContent());
        assertEquals("o42", announce.getOid());
        assertEquals(1, received.size());
        assertEquals("o42", received.get(0).getStringExtra("params_oid"));
        assertEquals(1, received.get(0).getIntExtra("params_pay_status", 0));
        assertEquals("Paid online", received.get(0).getStringExtra("params_pay_type_txt"));
    }
}
