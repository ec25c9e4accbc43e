/*
 * Wire protobuf enum with left and right junction kinds; getValue returns 0 or 1 as the wire
 * number.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum JunctionKindEnum
        implements ProtoEnum
{
    JunctionKind_Left(0),
    JunctionKind_Right(1);

    private final int value;

    private JunctionKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
