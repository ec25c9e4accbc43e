package com.didi.sdk.push;

import com.didichuxing.driver.sdk.push.protobuf.MsgType;

/**
 * The key a push callback is registered under: an app push is keyed by its payload type
 * (BinaryMsg.type), any other message by its message type.
 */
public final class MessageQName {

    private static final int NO_PAYLOAD_TYPE = -1;

    private final int msgType;
    private final int payloadType;

    private MessageQName(int msgType, int payloadType) {
        this.msgType = msgType;
        this.payloadType = payloadType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MessageQName)) return false;
        MessageQName o = (MessageQName) other;
        return msgType == o.msgType && payloadType == o.payloadType;
    }

    @Override
    public int hashCode() {
        return msgType * 31 + payloadType;
    }

    @Override
    public String toString() {
        return msgType + "/" + payloadType;
    }

    public static final class Factory {

        private Factory() {
        }

        public static MessageQName forPayloadType(int payloadType) {
            return new MessageQName(MsgType.kMsgTypeAppPushMessageReq.getValue(), payloadType);
        }

        public static MessageQName forMsgType(int msgType) {
            return new MessageQName(msgType, NO_PAYLOAD_TYPE);
        }
    }
}
