/*
 * Wire protobuf enum of seven NewBIKind values; getValue returns the wire number, which for every
 * constant matches its declaration position starting at 0.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum NewBIKindEnum
        implements ProtoEnum
{
    NewBIKind_Arrive(0),
    NewBIKind_Hint(1),
    NewBIKind_DownloadEnlargeMap(2),
    NewBIKind_Tunnel(3),
    NewBIKind_Mission(4),
    NewBIKind_DownloadMJO(5),
    NewBIKind_VecEnlargeMap(6);

    private final int value;

    private NewBIKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
