package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Whether a money request is for a carpool trip (keyed by its travel id) or a single order.
 */
public enum GulfstreamOrderType
    implements ProtoEnum
{
    NONCARPOOL(1),
    CARPOOL(2);

    private final int value;

    private GulfstreamOrderType(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
