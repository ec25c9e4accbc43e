/*
 * Decides whether a route qualifies by combining route fields, two client config flags and the
 * current location. isEligible reads the override flag and the audio-guidance flag, then
 * checkEligible runs its checks in a fixed order, and the first check that matches returns. A
 * walking route passes early when audio guidance is on. A flagged end, an unsupported mode or
 * unready turn-by-turn options reject the route. A flagged start or the override accepts it.
 * Otherwise the last known position must lie within the configured radius of the route.
 */
package com.google.android.libraries.navigation.internal.guidance7;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.guidance2.RouteProgress;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.db.LegacyNavSettings;
import com.google.android.libraries.navigation.internal.db.VehicleModes;
import com.google.android.libraries.navigation.internal.timing.Clock;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.guidanceconfig.AudioGuidanceConfig;
import com.google.android.libraries.navigation.internal.guidanceconfig.AudioGuidanceOptions;

/**
 * Checks whether a route is eligible to be shown.
 */
public final class RouteEligibility {

  private static final ImmutableSet<TravelMode2> eligibleModes =
      ImmutableSet.of(TravelMode2.DRIVE, TravelMode2.TAXI, TravelMode2.BICYCLE, TravelMode2.TWO_WHEELER);

  private static boolean isEnabled(ClientSettings flags) {
    // The override counts as on for any value other than "0", and "0" is the default passed for a
    // missing value.
    return !"0"
        .equals(flags.getStringValue(ConfigKeys.ELIGIBILITY_OVERRIDE, "0"));
  }

  private static boolean readAudioFlag(ClientSettings flags) {
    ProtoMessage defaults = AudioGuidanceConfig.DEFAULT_INSTANCE;
    AudioGuidanceConfig cfg = (AudioGuidanceConfig) flags.getProtoValue(
        ConfigKeys.AUDIO_GUIDANCE,
        (Parser2) defaults.invoke(ProtoMessage.Operation.GET_PARSER, null),
        defaults);
    // The audio flag counts only when bit 0 of presenceBits is set; a null config or an unset bit
    // gives false, and null options fall back to the default instance.
    if (cfg != null && (cfg.presenceBits & 1) != 0) {
      AudioGuidanceOptions info = cfg.options;
      if (info == null) {
        info = AudioGuidanceOptions.DEFAULT_INSTANCE;
      }
      return info.enabled;
    }
    return false;
  }

  private static boolean isVisible(
      Route route, Integer legIndex, Clock clock, LegacyNavSettings settings) {
    return isVisibleWithin(route, null, clock, settings, false);
  }

  private static boolean isVisibleWithin(
      Route route,
      Integer legIndex,
      Clock clock,
      LegacyNavSettings settings,
      boolean ignoreBoundsCheck) {
    if (!clock.isActive()) {
      return false;
    }

    if (!clock.hasFix()) {
      return false;
    }

    LocationUpdate2 state = clock.getLastLocation();
    // With a fix but no stored location, the route counts as visible without any distance test.
    if (state == null) {
      return true;
    }


    IntPoint3 p = state.getPosition();

    // Units per meter depend on latitude, so the radius in meters is scaled by the factor at the
    // latitude of p.y.
    double radiusMeters =
        IntPoint3.unitsPerMeterAt(IntPoint3.latitudeForY(p.y)) * settings.getRadiusMeters();

    // The route is visible when it has a point within the radius; with a leg index, only that leg
    // is searched.
    return (legIndex == null
            ? route.findNear(p, radiusMeters)
            : route.findNearOnLeg(p, radiusMeters, legIndex.intValue()))
        != null;
  }

  public static boolean isEligible(
      Route route, Clock clock, ClientSettings flags, LegacyNavSettings settings) {
    return checkEligible(route, clock, isEnabled(flags), readAudioFlag(flags), settings, false);
  }

  private static boolean checkEligible(
      Route route,
      Clock clock,
      boolean enabledFlag,
      boolean audioFlag,
      LegacyNavSettings settings,
      boolean ignoreBoundsCheck) {
    if (route == null) {
      return false;
    }

    // This runs before the end, mode and option checks, so none of those checks apply to a walking
    // route once audio guidance is on.
    if (route.travelMode == TravelMode2.WALK && audioFlag) {
      return true;
    }

    if (route.getEnd() != null && route.getEnd().isFlagged()) {
      return false;
    }

    TravelMode2 travelMode = route.travelMode;
    if (!VehicleModes.SUPPORTED_MODES.contains(travelMode)) {
      return false;
    }

    if (route.options.includes(RouteProgress.ProgressMode.TURN_BY_TURN)
        && !route.turnByTurnSupported) {
      return false;
    }

    if (route.options.getMode().equals(RouteProgress.ProgressMode.TURN_BY_TURN_STEPS)
        && !route.options.isReady()) {
      return false;
    }

    // This is reached only after every rejection check has passed.
    if (route.getStart().isFlagged()) {
      return true;
    }

    if (enabledFlag) {
      return true;
    }

    return isVisible(route, /* legIndex= */ null, clock, settings);
  }
}
