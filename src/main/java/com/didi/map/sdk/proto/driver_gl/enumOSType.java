package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.ProtoEnum;

/**
 * The phone's operating system, as the map server's requests carry it.
 */
public enum enumOSType implements ProtoEnum {

    NA(0),

    Android(1),

    iOS(2);

    private final int value;

    enumOSType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
