/*
 * Pairs a GuidanceState with DisplayOptions2 and exposes the state's route and route list fields
 * plus an activity check.
 */
package com.google.android.libraries.navigation.internal.snapshot;

import com.google.android.libraries.navigation.internal.routemodel.DisplayOptions2;
import com.google.android.libraries.navigation.internal.routemodel.GuidanceState;
import com.google.android.libraries.navigation.internal.routing4.RouteList;

/**
 * Simple struct which pairs the current Guidance state with its display options.
 */
public final class GuidanceSnapshot {
  private final GuidanceState state;
  public final DisplayOptions2 route;

  public GuidanceSnapshot(GuidanceState state, DisplayOptions2 route) {
    this.state = state;
    this.route = route;
  }

  public boolean isActive() {
    // Active means the state is any instance other than the EMPTY constant, compared by reference.
    return state != GuidanceState.EMPTY;
  }

  public com.google.android.libraries.navigation.internal.routing4.Route getStep() {
    return state.route;
  }

  public RouteList getProgress() {
    return state.routeKey;
  }
}
