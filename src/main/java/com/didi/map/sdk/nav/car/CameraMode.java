/*
 * Two camera orientations, each carrying an integer code in mode.
 */
package com.didi.map.sdk.nav.car;

public enum CameraMode {
    NORTH_UP(1),
    CAR_HEAD_UP(2);
    
    public int mode;

    private CameraMode(int mode) {
        this.mode = mode;
    }
}
