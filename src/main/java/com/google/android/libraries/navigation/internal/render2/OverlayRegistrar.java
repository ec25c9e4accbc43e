/*
 * Single-method callback that pairs a MapState with the HitTester to register for it.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.camera2.MapState;

public interface OverlayRegistrar {
  void registerOverlay(MapState map, HitTester tester);
}
