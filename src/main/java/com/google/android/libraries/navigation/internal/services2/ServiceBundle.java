/*
 * Exposes one OverlayConfig and one Marker from mapapi; ServiceLocator's marker map uses the same
 * Marker type.
 */
package com.google.android.libraries.navigation.internal.services2;

import com.google.android.libraries.navigation.internal.mapapi.Marker;
import com.google.android.libraries.navigation.internal.mapapi.OverlayConfig;

/** Setup of foreground services. */
public interface ServiceBundle {
  OverlayConfig getOverlayConfig();

  Marker getMarker();
}
