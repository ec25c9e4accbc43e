/*
 * Callback with no arguments, accepted by MapCamera's listener methods.
 */
package com.google.android.libraries.navigation.internal.mapview;

public interface CameraListener {

    void onCameraChanged();

}
