/*
 * Supplies a camera target state and a zoom level computed from a given MapState.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.camera6.CameraState;

public interface CameraUpdateSource {

   CameraState getTarget();

   int getZoomLevel(MapState state);
}
