/*
 * Per-session service accessors covering tile styles, input, route display, navigation state,
 * telemetry, lane guidance, a serial executor, a clock, a night-mode flag and an icon spec. Every
 * method is a no-argument getter, so lifetimes and sharing are up to the implementing class.
 */
package com.google.android.libraries.navigation.internal.session8;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.tiles.DefaultTileSelectorFactory;
import com.google.android.libraries.navigation.internal.input.InputHandler;
import com.google.android.libraries.navigation.internal.spatialindex.NavigationState;
import com.google.android.libraries.navigation.internal.spatialindex.RouteDisplay;
import com.google.android.libraries.navigation.internal.cache.LaneGuidance;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;

/** Collection of services for a map session. */
public interface SessionServices {
  DefaultTileSelectorFactory getStyleSet();

  InputHandler getInputHandler();

  RouteDisplay getRouteDisplay();

  NavigationState getNavigationState();

  Telemetry getGuidanceModel();

  LaneGuidance getLaneGuidance();

  SerialExecutor getTrafficMonitor();

  /**
   * Returns the Clock type from the mapcore model package, not the navigation clock package type
   * that ServiceLocator uses.
   */
  Clock getCameraTarget();

  /**
   * The Boolean flag comes wrapped in cc_2 rather than as a bare boolean.
   */
  cc_2<Boolean> getNightModeFlag();

  MapView2 getIconSpec();
}
