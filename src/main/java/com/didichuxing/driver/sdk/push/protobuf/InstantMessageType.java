/*
 * Protobuf enum whose getValue() gives wire number 0 for the text kind and 1 for the voice kind.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum InstantMessageType
    implements ProtoEnum
{
    kInstantMessageTypeText(0),
    kInstantMessageTypeVoice(1);

    private final int value;

    private InstantMessageType(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
