package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.ProtoEnum;

/**
 * How the driver travels; the numbers are the order's travel mode as the server sends it.
 */
public enum TravelMode implements ProtoEnum {

    DRIVING(0),

    TWOWHEELER(1);

    private final int value;

    TravelMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
