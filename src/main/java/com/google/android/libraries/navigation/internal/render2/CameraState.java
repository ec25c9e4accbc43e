/*
 * Camera snapshot that checks itself against a Feature, returns its ZoomSpec and Itinerary bounds,
 * and builds a ZoomSpec for a Feature at a given time.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.legend.Itinerary;

public interface CameraState {
  boolean isAt(Feature cam);

  ZoomSpec getState();

  Itinerary getBounds();

  ZoomSpec withPosition(Feature feature, float timeMs);
}
