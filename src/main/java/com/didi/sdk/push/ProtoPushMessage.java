package com.didi.sdk.push;

import com.didi.sdk.protobuf.PushMsg;

/**
 * A received message as the connection's PushMsg.
 */
public class ProtoPushMessage extends PushMessage {

    private final PushMsg pushMsg;

    public ProtoPushMessage(MessageQName qName, PushMsg pushMsg) {
        super(qName);
        this.pushMsg = pushMsg;
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }
}
