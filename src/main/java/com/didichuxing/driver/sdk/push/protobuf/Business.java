/*
 * Protobuf enum of three business kinds; getValue gives each constant's numeric wire code, 0 to 2.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum Business implements ProtoEnum {
    Taxi(0),
    GulfStream(1),
    Nova(2);

    private final int value;

    private Business(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
