/*
 * Wraps a PushListener as a PushClient callback, translating its thread mode into the push SDK's
 * ThreadMode and each incoming message into a byte array.
 */
package push;

import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.BinaryPushMessage;
import com.didi.sdk.push.ProtoPushMessage;
import com.didi.sdk.push.PushCallback;
import com.didi.sdk.push.PushMessage;
import com.didi.sdk.push.thread.ThreadMode;
import com.didi.sdk.tpush.protobuf.BinaryMsg;

class PushListenerAdapter implements PushCallback<PushMessage> {

    private PushListener listener;

    public PushListenerAdapter(PushListener listener) {
        this.listener = listener;
    }

    @Override
    public ThreadMode threadMode() {
        // MAIN is the fallback both for a null listener and for any mode not listed in the switch.
        ThreadMode threadMode = ThreadMode.MAIN;
        if (listener != null) {
            switch (listener.getThreadMode()) {
                case MAIN:
                    threadMode = ThreadMode.MAIN;
                    break;
                case ASYNC:
                    threadMode = ThreadMode.ASYNC;
                    break;
                case BACKGROUND:
                    threadMode = ThreadMode.BACKGROUND;
                    break;
            }
        }
        return threadMode;
    }

    @Override
    public void onMessage(PushMessage msg) {
        if (listener != null) {
            byte[] result;
            // Binary messages pass their bytes through unchanged. Any other message is cast to
            // ProtoPushMessage, and its type and payload are re-encoded as a BinaryMsg, so the
            // listener gets bytes in either case.
            if (msg instanceof BinaryPushMessage) {
                result = ((BinaryPushMessage) msg).getBytes();
            } else {
                PushMsg raw = ((ProtoPushMessage) msg).getPushMsg();
                BinaryMsg.Builder builder = new BinaryMsg.Builder();
                builder.type(raw.type);
                builder.payload(raw.payload);
                result = builder.build().toByteArray();
            }
            listener.onReceive(result);
        }
    }
}
