/*
 * Protobuf enum whose wire values start at 1, so getValue() differs from ordinal(): LOC_GPS has
 * ordinal 0 but wire value 1.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum LocationType
    implements ProtoEnum
{
    LOC_GPS(1),
    LOC_NET(2),
    LOC_OTHER(3);

    private final int value;

    private LocationType(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
