/*
 * Protobuf enum whose constants carry fixed numeric wire values, 1 and 2, which getValue returns.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum CollectSvrMessageType implements ProtoEnum {
    kCollectSvrMessageTypeCollectSvrCoordinateReq(1),
    kCollectSvrMessageTypeCollectSvrOrderFilterReq(2);

    private final int value;

    private CollectSvrMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
