package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The driver's vehicle in a coordinate upload, by its wheels. Numbers are the program's own.
 */
public enum VehicleType implements ProtoEnum {
    kUnknownWheelers(0),
    kTwoWheelers(1),
    kFourWheelers(2);

    private final int value;

    VehicleType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
