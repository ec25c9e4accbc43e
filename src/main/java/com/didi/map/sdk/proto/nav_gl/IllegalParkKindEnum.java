/*
 * Wire protobuf enum of illegal-parking kinds; getValue yields the wire number, which equals each
 * constant's position in declaration order.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum IllegalParkKindEnum
        implements ProtoEnum
{
    IllegalParkKind_Unknow(0),
    IllegalParkKind_Overall(1),
    IllegalParkKind_In(2),
    IllegalParkKind_Out(3);

    private final int value;

    private IllegalParkKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
