/*
 * Names the single request kind, a heartbeat, with wire code 4001, which getValue returns for
 * Wire's enum encoding.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum GovDriverReqMessageType
    implements ProtoEnum
{
    kGovDriverHeartBeatReqMessage(4001);

    private final int value;

    private GovDriverReqMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
