package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The coordinate system of a position in the push protocol: WGS-84 (GPS), GCJ-02 and BD-09.
 */
public enum CoordinateType
    implements ProtoEnum
{
    WGS_84(1),
    GCJ_02(2),
    BD_09(3);

    private final int value;

    private CoordinateType(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
