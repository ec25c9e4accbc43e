/*
 * Single-constant protobuf enum whose getValue number is 1, while its ordinal is 0.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum DICondAttrEnum implements ProtoEnum {
    DICondAttr_Time(1);
    
    private final int value;

    private DICondAttrEnum(int value) {
        this.value = value;
    }

    @Override // com.squareup.wire.ProtoEnum
    public int getValue() {
        return this.value;
    }
}
