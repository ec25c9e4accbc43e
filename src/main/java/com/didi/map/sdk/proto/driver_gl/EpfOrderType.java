/*
 * Lists two order types as a Wire ProtoEnum, each constant carrying the int that getValue returns:
 * NormalType 0, Appointed 1.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.ProtoEnum;

public enum EpfOrderType implements ProtoEnum {

    NormalType(0),

    Appointed(1);

    private final int value;

    EpfOrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
