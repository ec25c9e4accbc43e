package app.push.conn;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.squareup.wire.Wire;

import java.io.IOException;

import push.PushListener;

/**
 * A push listener for app pushes of one payload type: the frame it receives is read as a
 * BinaryMsg and handed to onMessage; a frame that does not parse is dropped.
 */
public abstract class BinaryMsgListener extends PushListener {

    public BinaryMsgListener(int msgType, int payloadType) {
        super(msgType, payloadType);
    }

    @Override
    public void onReceive(byte[] payload) {
        BinaryMsg msg;
        try {
            msg = new Wire().parseFrom(payload, BinaryMsg.class);
        } catch (IOException e) {
            return;
        }
        onMessage(msg);
    }

    public abstract void onMessage(BinaryMsg msg);
}
