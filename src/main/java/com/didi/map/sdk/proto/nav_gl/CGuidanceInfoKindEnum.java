/*
 * Protobuf enum of guidance kinds, where getValue returns the encoded number, 0 or 1.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum CGuidanceInfoKindEnum implements ProtoEnum {
    CGIKind_None(0),
    CGIKind_SwitchAlternativeRoute(1);

    private final int value;

    private CGuidanceInfoKindEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
