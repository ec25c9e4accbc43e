/*
 * Wire protobuf enum of the NewDIKind values; getValue returns the number sent on the wire,
 * running 0 to 20 without gaps, so each value equals the constant's ordinal. Adding a constant in
 * the middle leaves the existing wire numbers unchanged because each one is written explicitly,
 * but after that point ordinal and value would differ.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum NewDIKindEnum
        implements ProtoEnum
{
    NewDIKind_Intersection(0),
    NewDIKind_EnlargeMap(1),
    NewDIKind_Tollgate(2),
    NewDIKind_Lane(3),
    NewDIKind_Tunnel(4),
    NewDIKind_Sa(5),
    NewDIKind_Junction(6),
    NewDIKind_WarningSign(7),
    NewDIKind_Camera(8),
    NewDIKind_LimitSpeedSection_Camera(9),
    NewDIKind_LimitSpeedSection_CameraContinues(10),
    NewDIKind_LimitSpeedSection_Road(11),
    NewDIKind_TrafficPoint(12),
    NewDIKind_Destination(13),
    NewDIKind_Marker(14),
    NewDIKind_Tollgate_QR(15),
    NewDIKind_TrafficSection(16),
    NewDIKind_IllegalPark(17),
    NewDIKind_MJO(18),
    NewDIKind_VecEnlargeMap(19),
    NewDIKind_HighWayFac(20);

    private final int value;

    private NewDIKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
