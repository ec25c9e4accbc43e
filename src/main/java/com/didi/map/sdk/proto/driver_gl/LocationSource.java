package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.ProtoEnum;

/**
 * Where a fix came from: satellites, the network, or not known.
 */
public enum LocationSource implements ProtoEnum {

    Unknown(0),

    GPS(1),

    Network(2);

    private final int value;

    LocationSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
