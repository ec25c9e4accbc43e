/*
 * Routes push traffic to its consumers. register adds a connection-state listener to one push
 * manager and registers four binary listeners with another. Each binary listener is bound to the
 * app-push message type and one payload type. Common messages go to PushMessageParser, while
 * broadcast and pay messages are re-sent as a local broadcast carrying the raw protobuf bytes. IM
 * payloads are stored as a string tag in the list proxy. The router itself is a lazily created
 * synchronized singleton.
 */
package app.net.multicloud;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.core.sdk.push.listener.PushConnStateListener;

import app.core.log.DriverLogger;
import app.proxy.ListProxy;
import app.push.conn.BinaryMsgListener;
import app.push.core.PushManager;
import push.PushListener;
import app.tts2.Tts;

public class PushMessageRouter {
    private static PushMessageRouter instance;

    private PushMessageRouter() {
    }

    public static synchronized PushMessageRouter getInstance() {
        if (instance == null) {
            instance = new PushMessageRouter();
        }
        return instance;
    }

    /**
     * The listener fields below are set by field initializers during construction, so they exist
     * by the time register runs, even though they are declared after it.
     */
    public void register() {
        // The connection-state listener goes to app.push.core.PushManager, while the message
        // listeners go to push.PushManager.
        PushManager.getInstance().addListener(new PushConnStateListener());
        push.PushManager.getInstance().register(commonMsgListener);
        push.PushManager.getInstance().register(broadcastListener);
        push.PushManager.getInstance().register(payListener);
        push.PushManager.getInstance().register(imMsgListener);
    }

    private PushListener broadcastListener = new BinaryMsgListener(MsgType.kMsgTypeAppPushMessageReq.getValue(), PushMessageType.kPushMessageTypeDriverMsgBroadcastReq.getValue()) {
        @Override
        public void onMessage(BinaryMsg msg) {
            DriverLogger.getInstance().logPush("parsePushMsg type =" + PushMessageType.kPushMessageTypeDriverMsgBroadcastReq.getValue());
            // getPayloadType here is the broadcast type, so receivers get msg_pay false.
            sendBroadcastMsg(msg, getPayloadType());
        }
    };

    private PushListener imMsgListener = new BinaryMsgListener(MsgType.kMsgTypeAppPushMessageReq.getValue(),PushMessageType.kPushMessageTypeIM.getValue()) {
        @Override
        public void onMessage(BinaryMsg msg) {
            DriverLogger.getInstance().logPush("parsePushMsg type =" + PushMessageType.kPushMessageTypeIM.getValue());
            // The payload bytes are decoded with the platform default charset, which is UTF-8 on
            // Android.
            ListProxy.getInstance().setTag(new String(msg.payload.toByteArray()));
            DriverLogger.getInstance().debugMessage("IM--PayLoad>>>" + new String(msg.payload.toByteArray()));
        }
    };

    private PushListener payListener = new BinaryMsgListener(MsgType.kMsgTypeAppPushMessageReq.getValue(), PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue()) {
        @Override
        public void onMessage(BinaryMsg msg) {
            DriverLogger.getInstance().logPush("parsePushMsg type =" + PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue());
            // Pay messages are broadcast with msg_pay true, then Tts.speakRawPush is called with a
            // fixed resource.
            sendBroadcastMsg(msg, getPayloadType());
            Tts.speakRawPush(2131755097);
        }
    };

    private PushListener commonMsgListener = new BinaryMsgListener(MsgType.kMsgTypeAppPushMessageReq.getValue(), PushMessageType.kPushMessageTypeCommonMsgReq.getValue()) {
        @Override
        public void onMessage(BinaryMsg msg) {
            DriverLogger.getInstance().logPush("parsePushMsg type =" + PushMessageType.kPushMessageTypeCommonMsgReq.getValue());
            PushMessageParser.parse(msg.payload.toByteArray());
        }
    };

    /**
     * Receivers get the whole serialized BinaryMsg, not only its payload. msg_pay is true only
     * when payloadType equals the pay type.
     */
    private void sendBroadcastMsg(BinaryMsg msg, int payloadType) {
        Intent intent = new Intent();
        intent.setAction("msg_action_announce");
        intent.putExtra("msg_extra_protobuf_bytes", msg.toByteArray());
        intent.putExtra("msg_pay", payloadType == PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue());
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }
}
