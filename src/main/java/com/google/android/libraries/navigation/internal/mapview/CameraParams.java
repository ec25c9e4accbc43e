/*
 * Holds no state, because the constructor keeps none of its arguments.
 */
package com.google.android.libraries.navigation.internal.mapview;

public final class CameraParams {

    public CameraParams(float zoom, int mode, float rotation) {
    }

}
