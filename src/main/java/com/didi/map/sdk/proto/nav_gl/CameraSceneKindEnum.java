/*
 * Protobuf enum of camera scene kinds, where Wire encodes each constant by its getValue number (0
 * to 2), not by ordinal.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum CameraSceneKindEnum implements ProtoEnum {
    CameraScene_Unknow(0),
    CameraScene_SpeedCamera_Supplement(1),
    CameraScene_SpeedCamera_Pass(2);
    
    private final int value;

    private CameraSceneKindEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
