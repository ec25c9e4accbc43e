/*
 * A Wire protobuf enum with three constants whose wire numbers 0, 1 and 2 are stored in value and
 * returned by getValue.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum StatEvent
    implements ProtoEnum
{

    kStatEventSend(0),
    kStatEventRecv(1),
    kStatEventView(2);

    private final int value;

    private StatEvent(int i)
    {
        value = i;
    }

    @Override
    public int getValue()
    {
        return value;
    }

}
