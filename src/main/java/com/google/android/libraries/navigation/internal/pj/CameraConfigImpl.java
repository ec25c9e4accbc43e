/*
 * Holds one immutable camera configuration produced by CameraConfigBuilder and gives it value
 * semantics, with equality and hashing based on the tilt and the animation flag.
 */
package com.google.android.libraries.navigation.internal.pj;

/**
 * Immutable implementation of {@link CameraConfig}.
 */
final class CameraConfigImpl extends CameraConfig {
    private final float maxCameraTilt;
    private final boolean animateCameraPositionEnabled;

    CameraConfigImpl(float maxCameraTilt, boolean animateCameraPositionEnabled) {
        this.maxCameraTilt = maxCameraTilt;
        this.animateCameraPositionEnabled = animateCameraPositionEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CameraConfig is accepted and read through its accessors, so this can equal another
        // implementation with the same values; floatToIntBits makes NaN equal NaN but keeps 0.0f
        // and -0.0f apart.
        if (o instanceof CameraConfig) {
            CameraConfig that = (CameraConfig) o;
            return (Float.floatToIntBits(this.maxCameraTilt) == Float.floatToIntBits(that.maxCameraTilt()))
                    && (this.animateCameraPositionEnabled == that.animateCameraPositionEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Uses floatToIntBits as equals does, so equal objects hash alike; 1231 and 1237 are the
        // values Boolean.hashCode gives for true and false.
        h$ ^= Float.floatToIntBits(this.maxCameraTilt);
        h$ *= 1000003;
        h$ ^= this.animateCameraPositionEnabled ? 1231 : 1237;
        return h$;
    }

    @Override
    public float maxCameraTilt() {
        return maxCameraTilt;
    }

    @Override
    public boolean animateCameraPositionEnabled() {
        return animateCameraPositionEnabled;
    }

    @Override
    public String toString() {
        return "CameraConfigSettings{"
                + "maxCameraTilt=" + maxCameraTilt + ", "
                + "animateCameraPositionEnabled=" + animateCameraPositionEnabled
                + "}";
    }
}
