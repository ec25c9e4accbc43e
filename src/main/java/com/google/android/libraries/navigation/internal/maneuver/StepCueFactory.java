/*
 * Creates one StepCueBuilder per step index, giving each its own badge, update, maneuver and lane
 * helpers along with the shared context and options.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import android.content.Context;

import com.google.android.libraries.navigation.internal.instruction.StatusSource;
import com.google.android.libraries.navigation.internal.instruction.TripControllerOptions;
import com.google.android.libraries.navigation.internal.instruction.TripSettings;
import com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.state.RouteState;

/** Creates a status source for each step of a route. */
public final class StepCueFactory implements TripSettings {

  private final HeaderIconProvider headerIconProvider;
  private final Context context;
  private final TripControllerOptions options;

  public StepCueFactory(
      HeaderIconProvider headerIconProvider,
      Context context,
      TripControllerOptions options) {
    this.headerIconProvider = headerIconProvider;
    this.context = context;
    this.options = options;
  }

  @Override
  public final StatusSource createSource(RouteState routeState, int instructionIndex) {
    // One mapper is shared by the update factory and the step so both map maneuvers the same way.
    ManeuverMapper maneuverFactoryImpl = new ManeuverMapper();
    return new StepCueBuilder(
        context,
        routeState,
        instructionIndex,
        new StepCueListProvider(headerIconProvider),
        new RouteStepsProvider(headerIconProvider, maneuverFactoryImpl),
        options,
        maneuverFactoryImpl,
        new LaneConverter());
  }
}
