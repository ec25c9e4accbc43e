/*
 * Receives camera moves: each update reads the viewport size and current MapState from it, then
 * passes its computed position to animateTo.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;

public interface CameraUpdateSink {

   void animateTo(CameraPosition2 position, int duration, TimeInterpolator interpolator);

   int getHeight2();

   MapState getProjection();

   int getWidth2();
}
