/*
 * Base class for push subscribers: it fixes a message type, payload type and delivery ThreadMode
 * at construction and receives each message as bytes through onReceive.
 */
package push;

import com.didi.sdk.dpush.thread.ThreadMode;

public abstract class PushListener {

    /**
     * Defaults used by the shorter constructors are message type -1, payload type 0 and
     * ThreadMode.MAIN.
     */
    public static final int DEFAULT_MSG_TYPE = -1;
    public static final int DEFAULT_PAYLOAD_TYPE = 0;

    private final int mMsgType;
    private final int mPayloadType;
    private final ThreadMode mThreadMode;

    public PushListener() {
        this(DEFAULT_MSG_TYPE, DEFAULT_PAYLOAD_TYPE);
    }

    public PushListener(int msgType) {
        this(msgType, DEFAULT_PAYLOAD_TYPE);
    }

    public PushListener(int msgType, int payloadType) {
        this(msgType, payloadType, ThreadMode.MAIN);
    }

    public PushListener(int msgType, int payloadType, ThreadMode threadMode) {
        mThreadMode = threadMode;
        mMsgType = msgType;
        mPayloadType = payloadType;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public int getPayloadType() {
        return mPayloadType;
    }

    public ThreadMode getThreadMode() {
        return mThreadMode;
    }

    public abstract void onReceive(byte[] payload);
}
