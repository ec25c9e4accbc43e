/*
 * Protobuf enum of five exception kinds whose wire numbers run from 0 to 4 in declaration order,
 * so getValue() matches ordinal() for this type.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum ListenOrderExceptionType
    implements ProtoEnum
{
    kExceptionPush(0),
    kExceptionLocation(1),
    kExceptionAccount(2),
    kExceptionListenModeSet(3),
    kExceptionProtection(4);

    private final int value;

    private ListenOrderExceptionType(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
