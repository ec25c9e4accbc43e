/*
 * Lists the order events a pushed protobuf message can carry, each bound to the wire number that
 * getValue returns for encoding.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum OrderEvent implements ProtoEnum
{
    /** 乘客上车 */
    kPGetOn(1),

    /** 乘客下车 */
    kPGetOff(2),

    /** 司机到达 */
    kDArrive(3);

    private final int value;

    private OrderEvent(int value)
    {
        this.value = value;
    }

    @Override
    public int getValue() { return value; }
}
