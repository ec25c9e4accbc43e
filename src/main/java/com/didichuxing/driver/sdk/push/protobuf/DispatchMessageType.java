package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Payload types of the frames sent to the dispatch server (BinaryMsg.type under
 * MsgType.kMsgTypeDispatchSvrNoRspReq). No file of the program gives the protocol's numbers: these
 * are the program's own.
 */
public enum DispatchMessageType implements ProtoEnum {
    kDispatchMessageTypeDriverOrderGetReq(1),
    kDispatchMessageTypeDriverFilterOrderReq(2),
    kDispatchMessageTypeDriverOrderMoneyGetReqV2(3);

    private final int value;

    private DispatchMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
