/*
 * Defines two device kinds, each holding three fixed integer zoom values that the constructor
 * assigns once and exposes as final fields.
 */
package com.google.android.libraries.navigation.internal.callout;

public enum DeviceType {
    PHONE(13, 22, 15),
    CAR(20, 28, 22);

    final int baseZoom;
    public final int zoomLimit;
    final int zoomStep;

    private DeviceType(int zoomLimit, int baseZoom, int zoomStep) {
        this.baseZoom = zoomLimit;
        this.zoomLimit = baseZoom;
        this.zoomStep = zoomStep;
    }

}
