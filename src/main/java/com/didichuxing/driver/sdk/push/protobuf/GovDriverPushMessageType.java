/*
 * Lists the push message kinds for order status change, new order message and car status change,
 * each tied to the numeric wire code that getValue returns.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum GovDriverPushMessageType
    implements ProtoEnum
{
    kGovDriverPushMessageTypeOrderStatusChangeReq(3841),
    kGovDriverPushMessageTypeOrderNewMessageReq(3842),
    kGovDriverPushMessageTypeCarStatusChangeReq(3843);

    private final int value;

    private GovDriverPushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
