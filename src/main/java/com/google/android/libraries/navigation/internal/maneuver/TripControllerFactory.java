/*
 * Builds trip controllers for the routing side. Each createController call makes a new
 * StatusBarComponent from the stored header-icon provider, the stored Android context and that
 * call's options. It then hands that component, together with the given route state, to a new
 * TripControllerImpl.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import android.content.Context;

import com.google.android.libraries.navigation.internal.ss.TripController;
import com.google.android.libraries.navigation.internal.ss.TripControllerOptions;
import com.google.android.libraries.navigation.internal.ss.TripControllerProvider;
import com.google.android.libraries.navigation.internal.ta.RouteState;
import com.google.android.libraries.navigation.internal.vu.HeaderIconProvider;

/** Creates {@link TripController} instances. */
public final class TripControllerFactory implements TripControllerProvider {

  private final HeaderIconProvider navigationSession;
  private final android.content.Context context;

  public TripControllerFactory(
      HeaderIconProvider navigationSession, android.content.Context context) {
    this.navigationSession = navigationSession;
    this.context = context;
  }

  @Override
  public final TripController createController(
      RouteState routeState, TripControllerOptions options) {
    // The StatusBarComponent goes in as the TripSettings argument, and a fresh one is made per
    // controller, so controllers share only the provider and context.
    return new TripControllerImpl(
        routeState, new StatusBarComponent(navigationSession, this.context, options));
  }
}
