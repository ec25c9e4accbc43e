/*
 * Wire protobuf enum of highway facility kinds; getValue returns the number written to the wire,
 * and for all three constants this matches declaration order.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum HighWayFacilitiesKindEnum
        implements ProtoEnum
{
    HighWayFacilitiesKind_Unknown(0),
    HighWayFacilitiesKind_SA(1),
    HighWayFacilitiesKind_TOLL(2);

    private final int value;

    private HighWayFacilitiesKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
