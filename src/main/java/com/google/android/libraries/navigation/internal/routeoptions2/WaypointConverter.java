/*
 * Builds Stop waypoints either from route match results or directly from place queries.
 * createWaypoints walks every stop of a RouteInfo and passes each to createWaypoint.
 * createWaypoint seeds a Stop builder from the anchor request's origin query, then copies optional
 * fields chosen by flag bits on the request, the origin query and the match result.
 * createWaypointList skips match results and builds each Stop straight from its PlaceQuery.
 * applyName fills in a label-derived display name.
 */
package com.google.android.libraries.navigation.internal.routeoptions2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages4.ParkingDifficulty;
import com.google.android.libraries.navigation.internal.messages4.Label;
import com.google.android.libraries.navigation.internal.guidance2.LabeledStrings;
import com.google.android.libraries.navigation.internal.guidance2.NoOpMessage;
import com.google.android.libraries.navigation.internal.guidance2.NoOpRequest;
import com.google.android.libraries.navigation.internal.guidance2.NavigationRequest;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult.MatchStatus;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult.Status;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.routing4.WaypointLabels;
import com.google.android.libraries.navigation.internal.routing4.RouteInfo;

import java.util.List;

/**
 * A helper class for converting {@link WaypointMatchResult} and {@link PlaceQuery} values to
 * {@link Stop} waypoints.
 */
public final class WaypointConverter {
  
  /**
   * Returns null when the match is not a found status, or when bit 1 of the anchor request's flags
   * is clear, and otherwise returns a built Stop. A null anchor or a null nested message is read
   * as that type's default instance throughout.
   */
  private static Stop createWaypoint(String displayName, WaypointMatchResult waypoint, Context context) {
    // A number that forNumber does not recognize gives null and is then treated as WAYPOINT_FOUND,
    // so only a recognized non-found status rejects the match.
    Status status = Status.forNumber(waypoint.matchCount);
    if (status == null) {
      status = Status.WAYPOINT_FOUND;
    }
    if (status != Status.WAYPOINT_FOUND && status != Status.WAYPOINT_FOUND_WITH_REFINEMENTS) {
      return null;
    }
    NavigationRequest req = waypoint.anchor;
    if (req == null) {
      req = NavigationRequest.defaultInstance;
    }
    // For example, anchor flags 0x102 have bit 1 clear and return null, while 0x103 continues.
    if ((req.flags & 1) == 0) {
      return null;
    }
    PlaceQuery ref = (waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).origin;
    if (ref == null) {
      ref = PlaceQuery.defaultInstance;
    }

    // The builder starts from the Stop built from the origin query, and the setters below change
    // fields on top of it.
    Stop.WaypointBuilder b = Stop.fromPlaceQuery(ref, context).toBuilder();
    // The label-derived name is applied only when bit 0x80 of the origin query's flags is clear.
    if ((ref.flags & 0x80) == 0) {
      applyName(context, b, waypoint);
    }
    if (((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).flags & 0x100) != 0) {
      com.google.android.libraries.navigation.internal.guidance2.NavigationRequest.Waypoint2 w2 = (waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).destination;
      b.setDestination(w2 == null ? NavigationRequest.Waypoint2.defaultInstance : w2);
    }
    b.setWaypoints((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).waypoints);
    if (((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).flags & 2) != 0) {
      LabeledStrings ls = (waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).mode;
      b.setMode(ls == null ? LabeledStrings.DEFAULT_INSTANCE : ls);
    }
    if (((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).flags & 0x400) != 0) {
      ParkingDifficulty diff = ParkingDifficulty.fromNumber((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).count);
      b.setParkingDifficulty(diff == null ? ParkingDifficulty.UNKNOWN_PARKING_DIFFICULTY : diff);
    }
    // The route-wide display name is set whenever it is non-empty, independent of any flag bit.
    if (!StringUtils2.isEmpty(displayName)) {
      b.setName(displayName);
    }
    if (((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).flags & 0x2000) != 0) {
      b.setLabel((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).label);
    }
    if ((waypoint.flags & 0x40) != 0) {
      b.setTemperatureInfo(waypoint.temperatureInfo == null ? WaypointMatchResult.TemperatureInfo.defaultInstance : waypoint.temperatureInfo);
    }
    if ((ref.flags & 0x8000) != 0) {
      b.setNoOpMessage(ref.userLocation == null ? NoOpMessage.defaultInstance : ref.userLocation);
    }
    // Unlike the other optional fields, this one is set explicitly to null when bit 0x800 is
    // clear, rather than left untouched.
    b.setNoOpRequest(
            ((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).flags & 0x800) != 0
                    ? ((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).options == null ? NoOpRequest.defaultInstance : (waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).options)
                    : null);
    // The autoReroute value is copied whatever the flags hold.
    b.setAutoReroute((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).autoReroute);
    if (((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).flags & 0x8000) != 0) {
      b.setSettings((waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).settings == null ? com.google.android.libraries.navigation.internal.messages4.Label.DEFAULT_INSTANCE : (waypoint.anchor == null ? NavigationRequest.defaultInstance : waypoint.anchor).settings);
    }
    // With bit 0x80 set on the match result, waypointIndex is read as a MatchStatus number, and an
    // unrecognized number maps to UNKNOWN_CHARGING_STATION_MATCHING_STATUS.
    if ((waypoint.flags & 0x80) != 0) {
      MatchStatus st = MatchStatus.forNumber(waypoint.waypointIndex);
      b.matchStatus = st == null ? MatchStatus.UNKNOWN_CHARGING_STATION_MATCHING_STATUS : st;
    }
    return b.build();
  }

  /**
   * Produces one Stop per stop index, in order, and every stop receives the same
   * tr.getDisplayName(). Each result goes through Checks.checkNotNull before it is added.
   */
  public static ImmutableList<Stop> createWaypoints(RouteInfo tr, Context context) {
    ImmutableListBuilder<Stop> waypoints = new ImmutableList.Builder<>();
    for (int i = 0; i < tr.getStopCount(); i++) {
      waypoints.add(Checks.checkNotNull(
              createWaypoint(tr.getDisplayName(), tr.getStop(i), context)));
    }

    return (ImmutableList<Stop>) waypoints.build();
  }

  /**
   * Keeps the input order, and an empty list gives an empty result.
   */
  public static ImmutableList<Stop> createWaypointList(List<PlaceQuery> places, Context context) {
    ImmutableListBuilder<Stop> pointsBuilder = new ImmutableList.Builder<>();
    for (int i = 0; i < places.size(); i++) {
      pointsBuilder.add(Stop.fromPlaceQuery(places.get(i), context));
    }

    return (ImmutableList<Stop>) pointsBuilder.build();
  }

  /**
   * Sets the display name, and turns on its use, only for a non-empty label; otherwise the builder
   * is left unchanged.
   */
  static void applyName(Context context, Stop.WaypointBuilder b, WaypointMatchResult mr) {
    String name = WaypointLabels.getLabel(context, mr);
    if (!StringUtils2.isEmpty(name)) {
      b.setDisplayName(name).setUseDisplayName(true);
    }
  }
}
