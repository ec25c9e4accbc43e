/*
 * Wire protobuf enum of jam lane alert kinds, numbered 0 to 3; getValue returns the wire number,
 * which equals declaration order.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum JamLaneAlertKindEnum
        implements ProtoEnum
{
    JamLaneAlertKind_Unknow(0),
    JamLaneAlertKind_Common(1),
    JamLaneAlertKind_Fast(2),
    JamLaneAlertKind_Jam(3);

    private final int value;

    private JamLaneAlertKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
