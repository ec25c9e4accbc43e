/*
 * Wire protobuf enum of guide attribute kinds; getValue returns each constant's wire number, which
 * here matches its declaration order.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum GuideAttrType
        implements ProtoEnum
{
    GUIDE_ATTR_TYPE_NONE(0),
    GUIDE_ATTR_TYPE_EXIT(1),
    GUIDE_ATTR_TYPE_ENTRY(2);

    private final int value;

    private GuideAttrType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
