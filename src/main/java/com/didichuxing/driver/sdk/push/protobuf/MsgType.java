package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Message types of the push connection's frames, sent as the number from getValue. No file of the
 * program gives the protocol's numbers: these are the program's own, shared by its sender and
 * receivers.
 */
public enum MsgType implements ProtoEnum {
    kMsgTypeCdntSvrDownReq(1),
    kMsgTypeDispatchSvrNoRspReq(2),
    kMsgTypeAppPushMessageReq(3);

    private final int value;

    private MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
