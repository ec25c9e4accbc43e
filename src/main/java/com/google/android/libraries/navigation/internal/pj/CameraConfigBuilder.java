/*
 * Collects the two required camera settings, maximum tilt and whether camera position changes are
 * animated, and turns them into an immutable CameraConfigImpl. Each setter records a bit in
 * initBits, a setter called again simply overwrites its value, and build checks that both bits are
 * present before constructing the result.
 */
package com.google.android.libraries.navigation.internal.pj;

/**
 * Implementation of {@link CameraConfigBuilderBase}.
 */
public final class CameraConfigBuilder extends CameraConfigBuilderBase {
    private float maxCameraTilt;
    private boolean animateCameraPositionEnabled;
    private byte initBits;

    @Override
    public CameraConfigBuilderBase animateCameraPositionEnabled(boolean animateCameraPositionEnabled) {
        this.animateCameraPositionEnabled = animateCameraPositionEnabled;
        initBits |= 0x2;
        return this;
    }

    @Override
    public CameraConfigBuilderBase maxCameraTilt(float maxCameraTilt) {
        this.maxCameraTilt = maxCameraTilt;
        initBits |= 0x1;
        return this;
    }

    @Override
    public CameraConfig build() {
        // initBits equals 0x3 only once both setters have run; for example, calling only
        // maxCameraTilt leaves 0x1, so the message names animateCameraPositionEnabled.
        if (initBits != 0x3) {
            StringBuilder builder = new StringBuilder();
            if ((initBits & 0x1) == 0) {
                builder.append(" maxCameraTilt");
            }
            if ((initBits & 0x2) == 0) {
                builder.append(" animateCameraPositionEnabled");
            }
            throw new IllegalStateException("Missing required properties:" + builder);
        }
        return new CameraConfigImpl(
                this.maxCameraTilt,
                this.animateCameraPositionEnabled);
    }
}
