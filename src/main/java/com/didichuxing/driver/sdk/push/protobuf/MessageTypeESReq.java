/*
 * Enum of request kinds whose protobuf numbers run 1 to 5; getValue returns that number for
 * encoding, which is one more than ordinal().
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MessageTypeESReq implements ProtoEnum {

    kMessageTypeESReqWaitRspStatus(1),
    kMessageTypeESReqRealTimeInfo(2),
    kMessageTypeESReqSynStatus(3),
    kMessageTypeESReqPayStatus(4),
    kMessageTypeESReqRealEtaInfo(5);

    private final int value;

    private MessageTypeESReq(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
