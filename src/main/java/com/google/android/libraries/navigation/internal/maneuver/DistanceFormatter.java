/*
 * Formats meter distances from an Origin, a RouteState or zero into RouteOptions holding display
 * text, short and long unit names, and the clamped raw value. Each getter routes to one private
 * formatter. That formatter calls DistanceFormatting with the current unit setting and then looks
 * up localized unit strings by the result's DistanceUnit. setDistanceUnits changes the unit
 * setting, and every later format call reads it.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import android.content.Context;

import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.instruction.TripControllerOptions;
import com.google.android.libraries.navigation.internal.sv.RouteOptions;
import com.google.android.libraries.navigation.internal.resources.StringRes2;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.time.DistanceFormatting;
import com.google.android.libraries.navigation.internal.time.DistanceResult;
import com.google.android.libraries.navigation.internal.time.DistanceUnit;

/**
 * Provides RouteOptions records holding formatted distances.
 */
public final class DistanceFormatter implements TripControllerOptions {
  private final Context context;
  /**
   * Defaults to kilometers until setDistanceUnits is called.
   */
  private DistanceSettings.DistanceUnits units = DistanceSettings.DistanceUnits.KILOMETERS;

  public DistanceFormatter(Context context) {
    this.context = context;
  }

  @Override
  public RouteOptions getInstruction() {
    return formatDistance(0);
  }

  @Override
  public RouteOptions getInstructionForRoute(Origin origin) {
    return formatDistance(origin.distance);
  }

  @Override
  public RouteOptions getInstructionForState(RouteState state) {
    return formatDistance(state.distance);
  }

  @Override
  public void setDistanceUnits(DistanceSettings.DistanceUnits distanceUnits) {
    this.units = distanceUnits;
  }

  private RouteOptions formatDistance(int meters) {
    // Negative distances are clamped, so -15 becomes 0, and setRawValue stores the clamped value
    // rather than the input.
    int rawValue = meters < 0 ? 0 : meters;
    DistanceResult distance = DistanceFormatting.format(rawValue, units, true);
    // A null formatting result yields a RouteOptions with no fields set instead of a null return.
    if (distance == null) {
      return RouteOptions.builder().build();
    }
    String distShortValue = context.getString(getUnitStringId(distance.getUnit(), true));
    String distLongValue = context.getString(getUnitStringId(distance.getUnit(), false));
    String distText = distance.getText();

    return RouteOptions.builder()
        .setValueText(distText)
        .setShortUnit(distShortValue)
        .setLongUnit(distLongValue)
        .setRawValue(rawValue)
        .build();
  }

  private static int getUnitStringId(DistanceUnit unit, boolean shortForm) {
    // Maps by the enum constant's ordinal position, so reordering DistanceUnit changes which
    // strings are chosen; ordinals 1 and 2 share the kilometer strings, and 3 and 4 share the mile
    // strings.
    switch (unit.ordinal()) {
      case 0:
        return shortForm ? StringRes2.metersShort : StringRes2.metersLong;
      case 1:
      case 2:
        return shortForm ? StringRes2.kilometersShort : StringRes2.kilometersLong;
      case 3:
      case 4:
        return shortForm ? StringRes2.milesShort : StringRes2.milesLong;
      case 5:
        return shortForm ? StringRes2.yardsShort : StringRes2.yardsLong;
      case 6:
        return shortForm ? StringRes2.feetShort : StringRes2.feetLong;
        // Any ordinal above 6 falls back to the meter strings.
        default:
          return shortForm ? StringRes2.metersShort : StringRes2.metersLong;
    }
  }
}
