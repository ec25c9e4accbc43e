/*
 * Callback contract that receives camera moves (screen size, zoom, rotation, tilt), camera bounds
 * given as an origin with two vectors, and a clear signal.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;

interface CameraListener {
    void clear();

    void onMove(Vec2 screenSize, double zoom, float rotation, float tilt);

    void onBounds(IntPoint3 origin, Vec2 width, Vec2 height);
}
