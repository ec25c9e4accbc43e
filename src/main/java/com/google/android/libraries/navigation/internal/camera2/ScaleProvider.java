/*
 * Gives a scale for the whole view or for a single world point.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

public interface ScaleProvider {
   float getScale();

   float getScaleAt(IntPoint3 point);
}
