/*
 * Implements each of the four MapGestureListener callbacks with an empty body, so registering it
 * causes camera and marker events to have no effect.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.render2.MapGestureListener;
import com.google.android.libraries.navigation.internal.render2.MapMarker;

final class NoOpGestureListener implements MapGestureListener {
    @Override
    public final void onCameraMove(final IntPoint3 intPoint3) {
    }

    @Override
    public final void onMarkerMove(final MapMarker marker, final IntPoint3 intPoint3) {
    }

    @Override
    public final void onCameraIdle(final IntPoint3 intPoint3) {
    }

    @Override
    public final void onCameraStart(final IntPoint3 intPoint3) {
    }
}
